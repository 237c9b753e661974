/*
 * Binds a received plain-text chat message into a left-side bubble, showing the message body with
 * a sender label chosen from the peer's gender, the peer distance and a formatted timestamp.
 * Colors come from the shared BackgroundInfo and ThemeInfo singletons and text sizes from the
 * font-size setting, all read on each bind. A long press on the bubble opens a one-item dialog
 * whose copy choice puts the bubble's text on the clipboard. The labeling, sizing, theming and
 * copying steps match those of ItemOtherSafeNumberViewHolder.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.text.ClipboardManager
import android.util.TypedValue
import android.widget.TextView
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemOtherTextBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Text

class ItemOtherTextViewHolder(val context: Context, binding : ChatItemOtherTextBinding) : BaseViewHolder<Message, ChatItemOtherTextBinding>(binding) {

    override  fun onViewCreated(viewDataBinding: ChatItemOtherTextBinding, item : Message) {
        val text = Text(item)

        // A targetSocketGender of 0 means the male label and 1 the female label; null or any other
        // value shows the neutral stranger label.
        if(null == GlobalInfo.targetSocketGender) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger)
        } else if(0 == GlobalInfo.targetSocketGender) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger_male)
        } else if(1 == GlobalInfo.targetSocketGender) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger_female)
        } else {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger)
        }
        viewDataBinding.txtMsg.setBackgroundResource(getThemeInfo().leftBgResId)

        // A non-empty background font color recolors nick, time and distance and gives the bubble
        // the theme's bubble font color; an empty or null one leaves the layout colors in place.
        if (!(getBackgroundInfo().fontColor == null || getBackgroundInfo().fontColor.length == 0)) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtDistance.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtMsg.setTextColor(getThemeInfo().bubbleFontColor)
        }

        viewDataBinding.txtNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
        viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
        // The secondary lines use 85% of the main size, so 40px becomes 34px.
        viewDataBinding.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize() / 100 * 85)
        viewDataBinding.txtDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize() / 100 * 85)
        // The bubble is capped at 65% of the screen width using integer steps, so 1080px gives
        // 650px.
        viewDataBinding.txtMsg.setMaxWidth(DeviceInfo.getDeviceSize(context).x / 100 * 65)

        // The body text is shown as it arrives, with no link detection.
        val message = text.body.text
        viewDataBinding.txtMsg.setText(message)

        // The distance comes from GlobalInfo rather than the message, so every bubble from this
        // peer shows the same current value.
        viewDataBinding.txtDistance.setText(GlobalInfo.targetSocketDistance)
        viewDataBinding.txtTime.setText(text.getFormatedTs(context))

        viewDataBinding.txtMsg.setOnLongClickListener { v ->
            val chItems = arrayOf<CharSequence>(context.getString(R.string.chat_list_btn_menu_copy))
            // v is the txtMsg view itself, so the copy reads whatever text that view holds when
            // the item is picked.
            makeTextCopyDialog(chItems, v as TextView).show()
            true
        }
    }

    private fun getFontSize(): Float {

        var fontSize = -1.0f
        // The values -1 through 5 map to their dimensions, and any other parsed value uses the
        // normal size, in pixels to match COMPLEX_UNIT_PX.
        when (Integer.parseInt(SettingUtil.getFontSize(context))) {
            -1 -> fontSize = context.resources.getDimension(R.dimen.font_size_minus_1)
            0 -> fontSize = context.resources.getDimension(R.dimen.font_size_normal)
            1 -> fontSize = context.resources.getDimension(R.dimen.font_size_plus_1)
            2 -> fontSize = context.resources.getDimension(R.dimen.font_size_plus_2)
            3 -> fontSize = context.resources.getDimension(R.dimen.font_size_plus_3)
            4 -> fontSize = context.resources.getDimension(R.dimen.font_size_plus_4)
            5 -> fontSize = context.resources.getDimension(R.dimen.font_size_plus_5)
            else -> fontSize = context.resources.getDimension(R.dimen.font_size_normal)
        }

        return fontSize
    }

    private fun getThemeInfo(): ThemeInfo {

        return ThemeInfo.getInstance(context)
    }

    private fun getBackgroundInfo(): BackgroundInfo {

        return BackgroundInfo.getInstance(context)
    }

    /**
     * The dialog is returned unshown. Picking an item whose text equals the copy label copies
     * textView's text to the clipboard.
     */
    private fun makeTextCopyDialog(chItems: Array<CharSequence>, textView: TextView): AlertDialog {
        return AlertDialog.Builder(context).setItems(chItems,
            DialogInterface.OnClickListener { dialog, which ->
                if (chItems[which].toString() == context
                        .getString(R.string.chat_list_btn_menu_copy)
                ) {
                    // HONEYCOMB is API 11, so older devices use the deprecated
                    // android.text.ClipboardManager and newer ones use
                    // android.content.ClipboardManager.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.text = textView.text.toString()
                    } else {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        clipboard.text = textView.text.toString()
                    }

                }
            })
            .create()
    }
}
