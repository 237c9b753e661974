package net.calrizo.randomchat.android.lib.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.extension.NumberString
import net.calrizo.randomchat.android.model.HistoryInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.ui.home.ChatAdapter
import net.calrizo.randomchat.android.ui.home.popup.HistoryAdapter

/**
 * Binding adapters of the app's layouts. The generated *BindingImpl classes call them as static
 * methods, hence @JvmStatic. Times arrive in seconds.
 */
object CommonAdapterBinding {

    @JvmStatic
    @BindingConversion
    fun convertBooleanToVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /** The loading animation runs while connecting. */
    @JvmStatic
    @BindingAdapter("lottiePlay")
    fun bindLottieView(view: LottieAnimationView, play: Boolean) {
        if (play) {
            if (!view.isAnimating) view.playAnimation()
        } else {
            view.cancelAnimation()
        }
    }

    /** Hands the view model's message list to the chat list's ChatAdapter. */
    @JvmStatic
    @BindingAdapter("chatMessageList")
    fun bindChatMessageList(recyclerView: RecyclerView, items: ObservableList<Message>?) {
        items ?: return
        (recyclerView.adapter as? ChatAdapter)?.replaceData(items)
    }

    /** The connecting panel shows while connecting, unless the reconnect asked for no animation. */
    @JvmStatic
    @BindingAdapter("aniState", "connecting")
    fun bindConnectAniView(layout: ConstraintLayout, aniState: Boolean, connecting: Boolean) {
        layout.visibility = if (aniState && connecting) View.VISIBLE else View.GONE
    }

    /** An item's state in the home header: its remaining time, or "not in use". */
    @JvmStatic
    @BindingAdapter("homeItemState")
    fun bindHomeItemStateText(textView: TextView, sec: Int) {
        textView.text = if (sec > 0) hms(sec) else textView.context.getString(R.string.item_state_off)
    }

    /** The price chosen for the next voice message, e.g. "300P", or "free". */
    @JvmStatic
    @BindingAdapter("audioChargePoint")
    fun bindAudioChargePointText(textView: TextView, point: Int) {
        textView.text = if (point > 0) NumberString(point) + "P"
        else textView.context.getString(R.string.audio_charge_free)
    }

    /** Recording time, e.g. "00:07". */
    @JvmStatic
    @BindingAdapter("recTime")
    fun bindRecTime(textView: TextView, sec: Int) {
        textView.text = ms(sec)
    }

    /** Play shows while stopped or paused. */
    @JvmStatic
    @BindingAdapter("playing", "pause")
    fun bindAudioPlayBtn(button: ImageButton, isPlaying: Boolean, isPause: Boolean) {
        button.visibility = if (!isPlaying || isPause) View.VISIBLE else View.GONE
    }

    /** Stop (which pauses) shows while playing. */
    @JvmStatic
    @BindingAdapter("playing", "pause")
    fun bindAudioStopBtn(button: ImageButton, isPlaying: Boolean, isPause: Boolean) {
        button.visibility = if (isPlaying && !isPause) View.VISIBLE else View.GONE
    }

    /** The length of a voice message, or while it plays "played / length", e.g. "00:03 / 00:10". */
    @JvmStatic
    @BindingAdapter("second", "playSec", "playing")
    fun bindPlyerTimeText(textView: TextView, second: Int, playSec: Int, isPlaying: Boolean) {
        textView.text = if (isPlaying) "${ms(playSec)} / ${ms(second)}" else ms(second)
    }

    /** An item's remaining time in the connect popups, or that none is in use. */
    @JvmStatic
    @BindingAdapter("itemTime")
    fun bindItemTimeText(textView: TextView, sec: Int) {
        val context = textView.context
        textView.text = if (sec > 0) context.getString(R.string.item_time_left, hms(sec))
        else context.getString(R.string.item_time_none)
    }

    /** Shop: hours and minutes left, e.g. "05:42" (the seconds go to bindShopItemTimeSec). */
    @JvmStatic
    @BindingAdapter("shopItemTime")
    fun bindShopItemTime(textView: TextView, sec: Int) {
        val left = if (sec > 0) sec else 0
        textView.text = String.format("%02d:%02d", left / 3600, left % 3600 / 60)
    }

    /** Shop: the seconds after bindShopItemTime's text, e.g. ":09". */
    @JvmStatic
    @BindingAdapter("shopItemTimeSec")
    fun bindShopItemTimeSec(textView: TextView, sec: Int) {
        val left = if (sec > 0) sec else 0
        textView.text = String.format(":%02d", left % 60)
    }

    /** Hands the loaded point history to the list's HistoryAdapter. */
    @JvmStatic
    @BindingAdapter("historyListItems")
    fun bindHistoryListItems(recyclerView: RecyclerView, items: ObservableArrayList<HistoryInfo>?) {
        items ?: return
        (recyclerView.adapter as? HistoryAdapter)?.replaceData(items)
    }

    private fun ms(sec: Int): String = String.format("%02d:%02d", sec / 60, sec % 60)

    private fun hms(sec: Int): String = String.format("%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60)
}
