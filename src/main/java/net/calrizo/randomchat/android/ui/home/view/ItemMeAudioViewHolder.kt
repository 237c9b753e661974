/*
 * Binds one outgoing audio chat message: it styles the nick and time labels from user settings and
 * drives playback of the message's stored audio file. Playback state lives on the Audio message
 * itself (its player, isPlaying, isPause, playSec and playingJob), so it survives the holder being
 * rebound. Start either resumes a paused player or builds a fresh one on a background coroutine
 * under a lock on the message, while a second coroutine counts elapsed seconds. Stop only pauses,
 * and the completion listener resets everything.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.TypedValue

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemMeAudioBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.service.tcp.message.Audio
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.ui.home.HomeViewModel

class ItemMeAudioViewHolder(
    val context: Context,
    private val viewModel: HomeViewModel,
    private val chatList: List<Message>,
    binding: ChatItemMeAudioBinding
) : BaseViewHolder<Message, ChatItemMeAudioBinding>(binding) {

    override fun onViewCreated(viewDataBinding: ChatItemMeAudioBinding, item: Message) {
        // Throws ClassCastException if this holder is given any message that is not an Audio.
        val audio = item as Audio
        // Colours apply only when a font colour is set; Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        if (!backgroundInfo.fontColor.isNullOrEmpty()) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(backgroundInfo.fontColor))
        }
        viewDataBinding.txtNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // Time text is 85% of the nick size, e.g. 40 px gives 40 / 100 * 85 = 34 px.
        viewDataBinding.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize / 100 * 85)
        viewDataBinding.txtTime.text = audio.getFormatedTs(context)
        val btnStart = viewDataBinding.btnStart
        val btnStop = viewDataBinding.btnStop
        btnStart.setOnClickListener {
            val file = File(getAudioPath(audio))

            // Nothing happens if the audio file is not present locally.
            if(!file.isFile){
                return@setOnClickListener
            }

            // A paused message keeps isPlaying true and its player, so this resumes from the pause
            // point instead of restarting.
            if(audio.isPlaying && audio.mediaPlayer != null){
                audio.mediaPlayer?.start()
                audio.isPause = false
                return@setOnClickListener
            }
            // Preparing runs off the main thread; locking on the message keeps two quick taps from
            // building two players for it at once.
            GlobalScope.launch { synchronized(audio) {
                if(audio.mediaPlayer != null) {
                    audio.mediaPlayer?.also {
                        it.release()
                    }
                    audio.mediaPlayer = null
                }
                audio.mediaPlayer = MediaPlayer()
                // On completion the player is freed and all state reset, so the next tap builds a
                // new player from the start.
                audio.mediaPlayer?.setOnCompletionListener {
                    audio.isPlaying = false
                    audio.isPause = false
                    audio.mediaPlayer?.also {
                        it.release()
                    }
                    audio.mediaPlayer = null
                    audio.playingJob?.cancel()
                    audio.playingJob = null
                    audio.playSec = 0
                }
                audio.mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // If preparation fails the coroutine stops with isPlaying still false, so the
                // counter below ends at its first check.
                if (!audio.preparePlayer(file)) return@launch
                audio.mediaPlayer?.start()
                audio.isPlaying = true
                audio.isPause = false

            } }

            // Counts played seconds once per second until playback stops
            audio.playingJob?.cancel()
            // This counter starts at once rather than after preparation, and makes its first check
            // after one second.
            audio.playingJob = GlobalScope.launch {
                delay(1000L)
                while (true) {
                    if(!audio.isPause)
                        audio.playSec++
                    if(!audio.isPlaying)
                        break
                    delay(1000L)
                }
            }
        }
        btnStop.setOnClickListener {
            // Stop only pauses: isPlaying stays true, so the counter keeps looping without adding
            // seconds and the start button resumes.
            if(audio.isPlaying && audio.mediaPlayer != null){
                audio.mediaPlayer?.pause()
                audio.isPause = true
            }
        }
        viewDataBinding.audio = audio
        // Applies the binding now rather than on the next frame, so a recycled row shows this
        // message's data immediately.
        viewDataBinding.executePendingBindings()
    }

    /**
     * Resolves to the app's private files directory, then audios, then the message's filename.
     */
    internal fun getAudioPath(image: Audio): String {
        val s = context.filesDir.toString() + "/audios"
        return s + "/" + image.filename
    }

    private val fontSize: Float get() {
        // Parses the stored level; a non-numeric setting throws NumberFormatException, while
        // numbers outside -1 to 5 fall back to the normal size. It is read on every access, so a
        // settings change shows on the next bind.
        return when(Integer.parseInt(SettingUtil.getFontSize(context))){
            -1 -> context.resources.getDimension(R.dimen.font_size_minus_1)
            0 -> context.resources.getDimension(R.dimen.font_size_normal)
            1 -> context.resources.getDimension(R.dimen.font_size_plus_1)
            2 -> context.resources.getDimension(R.dimen.font_size_plus_2)
            3 -> context.resources.getDimension(R.dimen.font_size_plus_3)
            4 -> context.resources.getDimension(R.dimen.font_size_plus_4)
            5 -> context.resources.getDimension(R.dimen.font_size_plus_5)
            else -> context.resources.getDimension(R.dimen.font_size_normal)
        }
    }

    /**
     * Looked up through getInstance on every access rather than stored.
     */
    private val backgroundInfo: BackgroundInfo get() = BackgroundInfo.getInstance(context)
}
