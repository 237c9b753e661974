/*
 * Shows a dialog that plays a stored audio message, charging points for it first if it has not
 * been bought. The Audio passed to newInstance holds all playback state (player, flags, elapsed
 * seconds), which play, the completion listener and the counting coroutine share. onCreateView
 * hands the fragment, the activity's view model and the audio to the layout binding. onPlay either
 * plays at once or calls sendGiftPoint, whose callback marks the audio bought, plays it and sends
 * a point message.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupAudioPurchaseBinding
import net.calrizo.randomchat.android.service.tcp.message.Audio
import net.calrizo.randomchat.android.ui.home.HomeActivity

class AudioPurchaseDialog : DialogFragment() {

    private lateinit var audio: Audio

    private lateinit var viewDataBinding : PopupAudioPurchaseBinding

    fun onClose() {
        dismiss()
    }

    fun onPlay() {
        if(audio.isPurchased) {
            play()
        }
        else {
            viewDataBinding.viewModel!!.sendGiftPoint(audio.point, 0) {
                audio.isPurchased = true
                play()
                viewDataBinding.viewModel!!.sendPointMessage(audio.point, 0)
            }
        }
    }

    /**
     * Pauses only when a player exists and is playing; setting isPause stops the seconds counter
     * from adding time and makes the next play resume.
     */
    fun onAudioStop() {
        if(audio.isPlaying) {
            if(audio.mediaPlayer != null) {
                audio.mediaPlayer?.pause()
                audio.isPause = true
            }
        }
    }

    fun play() {

        val filePath = getAudioPath(audio)
        val file = File(filePath)
        // If the file is not on disk, nothing plays and no state changes.
        if(!file.isFile) return

        // Resume a paused player instead of starting over
        if(audio.isPlaying) {
            if(audio.mediaPlayer != null) {
                audio.mediaPlayer?.start()
                audio.isPause = false
                return
            }
        }

        // Any earlier player is released before a new one is made, so at most one player per audio
        // remains referenced.
        GlobalScope.launch {
            if(audio.mediaPlayer != null){
                audio.mediaPlayer?.release()
                audio.mediaPlayer = null
            }

            audio.mediaPlayer = MediaPlayer()

            // When playback ends, all state is reset, the counter is cancelled and playSec returns
            // to 0, so the next play starts from the beginning.
            audio.mediaPlayer?.setOnCompletionListener {
                audio.isPlaying = false
                audio.isPause = false

                audio.mediaPlayer?.release()
                audio.mediaPlayer = null

                audio.playingJob?.cancel()
                audio.playingJob = null

                audio.playSec = 0
            }

            audio.mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // If preparation fails, start is skipped and isPlaying stays false, so the counter
            // stops after its first tick.
            if (!audio.preparePlayer(file)) return@launch
            audio.mediaPlayer?.start()

            audio.isPlaying = true
            audio.isPause = false
        }

        // Counts played seconds while the audio is playing
        audio.playingJob = GlobalScope.launch {
            delay(1000)

            while (true) {
                if(!audio.isPause) {
                    audio.playSec += 1
                }

                if(!audio.isPlaying) {
                    break
                }

                delay(1000)
            }

        }

    }

    /**
     * Builds <filesDir>/audios/<filename>, where the file must already exist for play to work.
     */
    private fun getAudioPath(audio: Audio): String {
        return StringBuilder().append(this.context!!.filesDir.toString()).append("/").append("audios").toString() +
                "/" + audio.filename
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Tapping outside the dialog does not close it.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window!!
        // Must run before the view is attached, since window features cannot be requested
        // afterwards.
        window.requestFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(R.layout.popup_audio_purchase, container, false)
        viewDataBinding = PopupAudioPurchaseBinding.bind(view).apply {
            this.fragment = this@AudioPurchaseDialog
            this.viewModel = (requireActivity() as HomeActivity).obtainViewModel()
            this.audio = this@AudioPurchaseDialog.audio
        }
        return viewDataBinding.root
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val windowLP = dialog.window!!.attributes
            windowLP.horizontalMargin = 10f
            windowLP.width = WindowManager.LayoutParams.MATCH_PARENT
            windowLP.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Removes the default window background so that only the inflated layout is drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        /**
         * The only place audio is set; creating the dialog without it makes onCreateView throw on
         * the uninitialized lateinit field.
         */
        fun newInstance(p_audio: Audio): AudioPurchaseDialog {
            val dialog = AudioPurchaseDialog()
            dialog.audio = p_audio
            return dialog
        }
    }

}
