/*
 * Binds a chat row for a safe-number message sent by the current user. The stored number is
 * Base64-decoded, decrypted with the safe-number key, reduced to digits and split with dashes. It
 * is then shown after a localized label. When PhoneUtil allows it, the number becomes a red tel:
 * link, prefixed when the hide-outgoing-number setting is on. A long press on the bubble offers to
 * copy its text through makeTextCopyDialog.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.TextView
import android.view.View
import java.util.regex.Pattern
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemMeSafenumberBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.EncDecHelper
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.SafeNumber

class ItemMeSafeNumberViewHolder(
    val context: Context,
    binding: ChatItemMeSafenumberBinding
) : BaseViewHolder<Message, ChatItemMeSafenumberBinding>(binding) {
    override fun onViewCreated(viewDataBinding: ChatItemMeSafenumberBinding, item: Message) {
        val dataItem = SafeNumber(item)

        val isShowRealNumber = PhoneUtil.isCanUseSafeNumber(context)
        val isHideNumber = SettingUtil.isHideOutgoingNumber(context)

        viewDataBinding.txtSafeCall.setBackgroundResource(themeInfo.rightBgResId)
        // The bubble text color is changed only together with the nickname and time, i.e. only
        // when a background font color is stored.
        if (!backgroundInfo.fontColor.isNullOrEmpty()) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtSafeCall.setTextColor(themeInfo.bubbleFontColor)
        }
        viewDataBinding.txtNick.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        viewDataBinding.txtSafeCall.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        // The time is 85% of the base size, e.g. 40px gives 34px.
        viewDataBinding.txtTime.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize / 100 * 85
        )

        // Any decryption failure or null result yields an empty string, and non-digits are then
        // stripped, so txt is digits only and may be empty.
        var txt = try {
            (EncDecHelper.getDecData(
                EncDecHelper.decodeBase64(dataItem.body!!.number.toByteArray()),
                KeyHelper.getSafeNumberKey()
            )?.let { String(it, Charsets.UTF_8) } ?: "")
        } catch (e: Exception) {
            ""
        }.replace("\\D".toRegex(), "")

        // Insert dashes to format the digits as a phone number
        var firstText = ""
        val seperator = "-"
        // A dash follows the 3rd digit, and also the 6th for 10 digits or the 7th for 11 digits.
        // For example, 0212345678 becomes 021-234-5678 and 01012345678 becomes 010-1234-5678.
        // Other lengths get only the first dash, and empty text stays empty.
        for (i in 1..txt.length) {
            firstText += txt[i - 1]
            if (i % 3 == 0 && i < 4) {
                firstText += seperator
            }
            if (i % 6 == 0 && i < 7 && txt.length == 10) {
                firstText += seperator
            }
            if (i % 7 == 0 && i < 8 && txt.length == 11) {
                firstText += seperator
            }
        }

        txt = firstText

        // Caps the bubble at about 65% of the device width; with an integer width of 1080 this is
        // 1080 / 100 = 10, times 65 = 650px.
        viewDataBinding.txtSafeCall.maxWidth =
            (DeviceInfo.getDeviceSize(context).x / 100) * 65
        viewDataBinding.txtTime.text = dataItem.getFormatedTs(context)
        viewDataBinding.txtSafeCall.text = "${context.getString(R.string.chat_list_btn_menu_safe_number)} : $txt"

        if (isShowRealNumber) {
            val txtNumber = txt.replace("\\D".toRegex(), "")
            // The formatted number itself is compiled as the regex, so the link covers exactly
            // that number inside the labelled text.
            val p = Pattern.compile(txt)
            // The prefix is URL-encoded so that its characters survive inside the tel: URI.
            val safecallNumber = if (isHideNumber) {
                Uri.encode("*23#") + txtNumber
            } else {
                txtNumber
            }
            viewDataBinding.txtSafeCall.setLinkTextColor(context.resources.getColor(R.color.red))
            Linkify.addLinks(
                viewDataBinding.txtSafeCall, p,
                "tel:$safecallNumber", null, Linkify.TransformFilter { match, url -> "" })
        }

        viewDataBinding.txtSafeCall.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val items = arrayOf<CharSequence>(
                    context.getString(R.string.chat_list_btn_menu_copy)
                )
                var textView = viewDataBinding.txtSafeCall
                val dialog = makeTextCopyDialog(items, textView)
                dialog.show()
                // Returning true consumes the long press so that no click or link action follows
                // it.
                return true
            }

        })
    }

    private val fontSize: Float
        get() {
            return when (SettingUtil.getFontSize(context).toInt()) {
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

    private val themeInfo: ThemeInfo
        get() {
            return ThemeInfo.getInstance(context)
        }

    private val backgroundInfo: BackgroundInfo
        get() {
            return BackgroundInfo.getInstance(context)
        }

    /**
     * Builds a one-item list dialog; choosing the copy item places the bubble's whole text, label
     * included, on the clipboard.
     */
    private fun makeTextCopyDialog(items: Array<CharSequence>, textView: TextView): AlertDialog {
        val alertBuilder: AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        alertBuilder.setItems(items, DialogInterface.OnClickListener { dialog, index ->
            if (items[index].toString() == context.getString(R.string.chat_list_btn_menu_copy)) {
                // Below API 11 the older text ClipboardManager is used, and from API 11 on the
                // content ClipboardManager is used.
                if (Build.VERSION.SDK_INT < 11) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                            as android.text.ClipboardManager
                    clipboard.text  = textView.text.toString()
                } else {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                            as android.content.ClipboardManager
                    clipboard.text  = textView.text.toString()
                }
            }
        })

        return alertBuilder.create()
    }
}
