/*
 * Binds a received safe-number chat message into a left-side bubble by decrypting the number
 * carried in the message body, formatting it with dashes and showing it after a localized label.
 * The sender label, colors and text sizes come from the shared GlobalInfo, ThemeInfo and
 * BackgroundInfo objects and the font-size setting, all read again on every bind. When the device
 * can use safe numbers, the formatted number in the bubble is linkified to a tel: URI, with a
 * prefix added when outgoing-number hiding is on. A long press opens a one-item dialog that copies
 * the bubble's whole text to the clipboard.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.ClipboardManager
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.TextView
import java.util.regex.Pattern
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemOtherSafenumberBinding
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.EncDecHelper
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.SafeNumber

class ItemOtherSafeNumberViewHolder(val context: Context, binding : ChatItemOtherSafenumberBinding) : BaseViewHolder<Message, ChatItemOtherSafenumberBinding>(binding) {

    override fun onViewCreated(viewDataBinding: ChatItemOtherSafenumberBinding, item : Message) {
        val message = SafeNumber(item)

        // Both flags are read once per bind, so a settings change only shows after the item is
        // bound again.
        val canUseSafeNumber = PhoneUtil.isCanUseSafeNumber(context)
        val hideOutgoingNumber = SettingUtil.isHideOutgoingNumber(context)

        // A targetSocketGender of 0 picks the male label and 1 picks the female label; null or any
        // other value falls back to the neutral stranger label.
        if(null == GlobalInfo.targetSocketGender) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger)
        }else if(0 == GlobalInfo.targetSocketGender) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger_male)
        } else if(1 == GlobalInfo.targetSocketGender) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger_female)
        } else {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger)
        }
        viewDataBinding.txtSafeCall.setBackgroundResource(getThemeInfo().leftBgResId)

        // Only a non-empty background font color recolors nick, time and distance, and the bubble
        // text then takes the theme's bubble color; otherwise all four keep their layout colors.
        if (!(getBackgroundInfo().fontColor == null || getBackgroundInfo().fontColor.length == 0)) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtDistance.setTextColor(Color.parseColor(getBackgroundInfo().fontColor))
            viewDataBinding.txtSafeCall.setTextColor(getThemeInfo().bubbleFontColor)
        }

        viewDataBinding.txtNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
        viewDataBinding.txtSafeCall.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
        // Time and distance use 85% of the chosen size, so a 40px setting gives 34px.
        viewDataBinding.txtTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize() / 100 * 85)
        viewDataBinding.txtDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize() / 100 * 85)

        // The number arrives Base64-encoded and encrypted; any failure yields an empty number
        val safeNumber = try {
            // The bytes of the Base64 text are decoded and then decrypted with the safe-number
            // key; a null decryption result becomes an empty string.
            val bytesSafeNumber = message.body!!.number!!.toByteArray()
            val bs = EncDecHelper.getDecData(EncDecHelper.decodeBase64(bytesSafeNumber), KeyHelper.getSafeNumberKey())
            bs?.let { String(it) } ?: ""
        } catch (e: Exception) {
            ""
        }

        // Every non-digit is dropped so that the loop below counts digits only.
        var safeNumber2 = safeNumber.replace("\\D".toRegex(), "")

        // Insert dashes to format the digits as a phone number
        val sb = StringBuilder()

        // i is 1-based, so a dash follows digit 3 whenever there are at least three digits, digit
        // 6 only for 10 digits and digit 7 only for 11 digits. For example, 0212345678 becomes
        // 021-234-5678 and 01012345678 becomes 010-1234-5678.
        var i = 1
        while (i < safeNumber2.length + 1) {
            sb.append(safeNumber2[i - 1])
            if (i % 3 == 0 && i < 4) {
                sb.append("-")
            }
            if (i % 6 == 0 && i < 7 && safeNumber2.length == 10) {
                sb.append("-")
            }
            if (i % 7 == 0 && i < 8 && safeNumber2.length == 11) {
                sb.append("-")
            }
            i++
        }

        var formatNumber = sb.toString()


        // This is integer division, so a 1080px-wide screen gives 1080/100*65 = 650px.
        viewDataBinding.txtSafeCall.setMaxWidth(DeviceInfo.getDeviceSize(context).x / 100 * 65)
        viewDataBinding.txtTime.setText(message.getFormatedTs(context))
        viewDataBinding.txtDistance.setText(GlobalInfo.targetSocketDistance)
        // The label is part of the view's text, so the long-press copy also puts the label on the
        // clipboard.
        viewDataBinding.txtSafeCall.setText(context.getString(R.string.chat_list_btn_menu_safe_number) + " : " + formatNumber)

        if (canUseSafeNumber) {
            // The pattern is the formatted number itself, and digits and dashes outside a
            // character class match literally, so only that span of the bubble becomes a link.
            val mapPattern = Pattern.compile(formatNumber)


            // Stripping the dashes again yields the same digits as safeNumber2, which are used for
            // the dial string.
            var safeNumber3 = formatNumber.replace("\\D".toRegex(), "")
            if (hideOutgoingNumber) {
                // Dial prefix that hides the caller's own number
                safeNumber3 = Uri.encode("*23#") + safeNumber3
            }
            viewDataBinding.txtSafeCall.setLinkTextColor(context.getResources().getColor(R.color.red))
            // The transform filter returns an empty string, so Linkify builds each URL from the
            // scheme argument alone: tel: plus the digits and any prefix, whatever text matched.
            Linkify.addLinks(
                    viewDataBinding.txtSafeCall, mapPattern, "tel:" + safeNumber3, null,
                    Linkify.TransformFilter { match, url -> "" }
            )

        }



        // The listener returns true so the long press is consumed and not passed on to other
        // handlers.
        viewDataBinding.txtSafeCall
                .setOnLongClickListener { v ->
                    val chItems =
                            arrayOf<CharSequence>(context
                                    .getString(R.string.chat_list_btn_menu_copy))
                    makeTextCopyDialog(chItems, viewDataBinding.txtSafeCall).show()
                    true
                }
    }

    /**
     * The setting string is parsed to an int: -1 through 5 pick the matching dimension and any
     * other number uses the normal size. getDimension returns pixels, which matches the
     * COMPLEX_UNIT_PX used by the callers.
     */
    private fun getFontSize(): Float {

        var fontSize = -1.0f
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
     * The dialog is only built here, and the caller shows it. The click handler compares the
     * chosen item's text with the copy label and copies textView's current text, using
     * android.text.ClipboardManager below API 11 and android.content.ClipboardManager otherwise.
     */
    private fun makeTextCopyDialog(chItems: Array<CharSequence>, textView: TextView): AlertDialog {
        val ad = AlertDialog.Builder(context).setItems(chItems, DialogInterface.OnClickListener { dialog, which ->
            if (chItems[which].toString() == context.getString(R.string.chat_list_btn_menu_copy)) {
                if (Build.VERSION.SDK_INT < 11) {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(textView.text.toString())
                } else {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setText(textView.text.toString())
                }
            }
        }).create()
        return ad
    }
}
