/*
 * Binds the user's own outgoing text message into a chat row: the bubble is styled from the shared
 * theme and background singletons, text is sized from the saved font-size setting, and a long
 * press opens a copy menu. onViewCreated drives each bind, reading getThemeInfo, getBackgroundInfo
 * and getFontSize again every time. Its long-click listener builds the menu through
 * makeTextCopyDialog, whose item handler copies the bubble's current text to the clipboard.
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
import net.calrizo.randomchat.android.databinding.ChatItemMeTextBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Text

class ItemMeTextViewHolder(
    val context: Context,
    binding: ChatItemMeTextBinding,
) : BaseViewHolder<Message, ChatItemMeTextBinding>(
    binding,
) {

    override fun onViewCreated(viewDataBinding: ChatItemMeTextBinding, item: Message) {
        val text = Text(item)
        viewDataBinding.txtMsg.setBackgroundResource(getThemeInfo().rightBgResId)
        // Colors change only when a custom font color is set; otherwise nick, time and bubble text
        // keep whatever color the views already have.
        if (!getBackgroundInfo().fontColor.isNullOrEmpty()) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtMsg.setTextColor(getThemeInfo().bubbleFontColor)
        }
        viewDataBinding.txtNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
        viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
        // The timestamp is 85% of the chosen size, computed in Float, e.g. 20px / 100 * 85 = 17px.
        viewDataBinding.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize() / 100 * 85)
        // Caps the bubble at about 65% of the device width so long messages wrap.
        viewDataBinding.txtMsg.maxWidth = DeviceInfo.getDeviceSize(context).x / 100 * 65
        viewDataBinding.txtMsg.text = text.body.text
        viewDataBinding.txtTime.text = text.getFormatedTs(context)
        viewDataBinding.txtMsg.setOnLongClickListener {

            val view = it as TextView
            val menu = arrayOf<CharSequence>(context.getString(R.string.chat_list_btn_menu_copy))
            val menuDialog = makeTextCopyDialog(menu, view)
            menuDialog.show()
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }
    private fun getFontSize(): Float {
        val fontSize = SettingUtil.getFontSize(context)
        val resources = context.resources
        // The setting is truncated with toInt, and any level outside -1..5 falls back to the
        // normal size.
        return when (fontSize.toInt()) {
            -1 -> resources.getDimension(R.dimen.font_size_minus_1)
            0 -> resources.getDimension(R.dimen.font_size_normal)
            1 -> resources.getDimension(R.dimen.font_size_plus_1)
            2 -> resources.getDimension(R.dimen.font_size_plus_2)
            3 -> resources.getDimension(R.dimen.font_size_plus_3)
            4 -> resources.getDimension(R.dimen.font_size_plus_4)
            5 -> resources.getDimension(R.dimen.font_size_plus_5)
            else -> resources.getDimension(R.dimen.font_size_normal)
        }
    }

    private fun getThemeInfo(): ThemeInfo = ThemeInfo.getInstance(context)

    private fun getBackgroundInfo(): BackgroundInfo = BackgroundInfo.getInstance(context)

    private fun makeTextCopyDialog(items: Array<CharSequence>, textView: TextView): AlertDialog {

        val builder = AlertDialog.Builder(context).setItems(items, object :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Compares the chosen item's label with the copy string, so only the copy entry
                // writes to the clipboard, even if more menu items are added.
                if (items[which].toString() == context.getString(R.string.chat_list_btn_menu_copy)) {

                    // Pre-Honeycomb devices only have the legacy text clipboard
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        val oldClip =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        oldClip.text = textView.text.toString()
                    } else {
                        val clip =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        clip.setText(textView.text.toString())
                    }
                }

            }

        })
        // The dialog is only created here; the long-click listener is responsible for showing it.
        val dialog = builder.create()
        return dialog
    }


}
