package net.calrizo.randomchat.android.ui.home.view

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.TypedValue
import android.view.View

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemOtherAudioBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.service.tcp.message.Audio
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.ui.home.HomeViewModel

/**
 * A voice message from the partner. A free one plays here like the user's own; a paid one that
 * is not bought yet shows its price, and both the price and the play button open the purchase
 * popup (HomeActivity observes onShowAudioPurchaseEvent), which charges and plays it.
 */
class ItemOtherAudioViewHolder(
    val context: Context,
    private val viewModel: HomeViewModel,
    private val chatList: MutableList<Message>,
    binding: ChatItemOtherAudioBinding
) : BaseViewHolder<Message, ChatItemOtherAudioBinding>(binding) {

    override fun onViewCreated(viewDataBinding: ChatItemOtherAudioBinding, item: Message) {
        // Only Audio items may be bound here; any other Message throws ClassCastException.
        val audio = item as Audio

        // Gender 0 and 1 pick the male and female labels; null or any other value shows the plain
        // stranger label.
        viewDataBinding.txtNick.text = when (GlobalInfo.targetSocketGender) {
            0 -> context.getString(R.string.chat_list_txt_stranger_male)
            1 -> context.getString(R.string.chat_list_txt_stranger_female)
            else -> context.getString(R.string.chat_list_txt_stranger)
        }
        // The guard skips only null or empty values. Color.parseColor still throws on a malformed
        // string.
        if (!backgroundInfo.fontColor.isNullOrEmpty()) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtDistance.setTextColor(Color.parseColor(backgroundInfo.fontColor))
        }
        viewDataBinding.txtNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // Time and distance are 85% of the nick size, e.g. 40px gives 34px.
        viewDataBinding.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize / 100 * 85)
        viewDataBinding.txtDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize / 100 * 85)
        viewDataBinding.txtTime.text = audio.getFormatedTs(context)
        viewDataBinding.txtDistance.text = GlobalInfo.targetSocketDistance

        val mustBuy = audio.point > 0 && !audio.isPurchased
        val btPurchase = viewDataBinding.btPurchase
        if (mustBuy) {
            btPurchase.visibility = View.VISIBLE
            btPurchase.text = (audio.point.toString() + "P")
            btPurchase.setOnClickListener { viewModel.onShowAudioPurchaseEvent.value = audio }
        } else {
            btPurchase.visibility = View.GONE
            btPurchase.setOnClickListener(null)
        }

        viewDataBinding.btnStart.setOnClickListener {
            // Bought in the popup: isPurchased is set there, so a later tap plays here.
            if (audio.point > 0 && !audio.isPurchased) {
                viewModel.onShowAudioPurchaseEvent.value = audio
                return@setOnClickListener
            }
            play(audio)
        }
        viewDataBinding.btnStop.setOnClickListener {
            // Stop only pauses. isPlaying stays true so the start button resumes.
            if (audio.isPlaying && audio.mediaPlayer != null) {
                audio.mediaPlayer?.pause()
                audio.isPause = true
            }
        }
        viewDataBinding.audio = audio
        viewDataBinding.executePendingBindings()
    }

    private fun play(audio: Audio) {
        val file = File(getAudioPath(audio))

        // Taps do nothing until the received file exists at the expected path.
        if (!file.isFile) return

        // A paused player resumes from its position instead of being recreated.
        if (audio.isPlaying && audio.mediaPlayer != null) {
            audio.mediaPlayer?.start()
            audio.isPause = false
            return
        }
        // A play already being prepared or counted is not started a second time.
        if (audio.playingJob?.isActive == true) return
        // prepare() blocks, so the player is built on a background coroutine rather than the
        // click thread.
        GlobalScope.launch {
            audio.mediaPlayer?.release()
            audio.mediaPlayer = MediaPlayer()
            // On completion, all state is reset so the next tap starts from zero.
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
            if (!audio.preparePlayer(file)) return@launch
            audio.mediaPlayer?.start()
            audio.isPlaying = true
            audio.isPause = false
        }

        // Counts played seconds once per second until playback stops; paused time is not counted.
        audio.playingJob = GlobalScope.launch {
            delay(1000L)
            while (true) {
                if (!audio.isPause)
                    audio.playSec++
                if (!audio.isPlaying)
                    break
                delay(1000L)
            }
        }
    }

    /** Received audio is saved as filesDir/audios/<filename>. */
    private fun getAudioPath(audio: Audio): String {
        return context.filesDir.toString() + "/audios/" + audio.filename
    }

    private val fontSize: Float
        get() {
            // A non-numeric setting throws NumberFormatException. Values outside -1..5 use the
            // normal size.
            return when (Integer.parseInt(SettingUtil.getFontSize(context))) {
                -1 -> context.resources.getDimension(R.dimen.font_size_minus_1)
                1 -> context.resources.getDimension(R.dimen.font_size_plus_1)
                2 -> context.resources.getDimension(R.dimen.font_size_plus_2)
                3 -> context.resources.getDimension(R.dimen.font_size_plus_3)
                4 -> context.resources.getDimension(R.dimen.font_size_plus_4)
                5 -> context.resources.getDimension(R.dimen.font_size_plus_5)
                else -> context.resources.getDimension(R.dimen.font_size_normal)
            }
        }

    private val backgroundInfo: BackgroundInfo get() = BackgroundInfo.getInstance(context)
}
