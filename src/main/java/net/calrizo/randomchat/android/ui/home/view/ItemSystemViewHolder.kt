/*
 * Builds the system rows of the chat list. onViewCreated picks the wording from the message state.
 * A message without a protocol becomes a red notice that links to this app's market page. The
 * types "wait", "wait_first", "connected", "print" and "disconnected" each choose a string from
 * the user's gender filter, GlobalInfo state or the message body. Only "connected" shows the
 * llWarning block, and every handled branch sizes the text in pixels through getFontSize. A
 * message with a protocol but any other type sets nothing on the views.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import java.util.regex.Pattern

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemSystemBinding
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.service.tcp.message.Disconnected
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Print

class ItemSystemViewHolder(val context: Context, binding: ChatItemSystemBinding) :
    BaseViewHolder<Message, ChatItemSystemBinding>(binding) {
    override fun onViewCreated(viewDataBinding: ChatItemSystemBinding, item: Message) {


        //업데이트 알림 메시지
        if (!item.isHasProtocol) {
            // The whole localized update string is both the shown text and the link pattern, so
            // the link covers all of it.
            val linkText: String = context.getString(R.string.chat_list_txt_msg_update)
            val s = SpannableString(linkText)
            // The colour span runs from 0 to s.length, which covers every character.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from widening if text is later inserted at either
            // edge.
            s.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.red)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The link spans are added to s itself before s is set as the TextView's text.
            linkUpdate(linkText, s)
            viewDataBinding.llWarning.visibility = View.GONE
            viewDataBinding.txtMsg.text = s
            // Without LinkMovementMethod the link spans would still be drawn, but tapping them
            // would not open anything.
            viewDataBinding.txtMsg.movementMethod = LinkMovementMethod.getInstance() // 스패너블텍스트뷰.....(필요)

            viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())

        } else if (item.type == "wait") {
            viewDataBinding.llWarning.visibility = View.GONE
            // MyInfo.getUsingGenderItem is the user's own partner filter, not the partner's actual
            // gender.
            viewDataBinding.txtMsg.text = when (MyInfo.getUsingGenderItem()) {
                0 -> {
                    context.getString(R.string.chat_list_txt_msg_wait_male)
                }    //남자 상대 대기
                1 -> {
                    context.getString(R.string.chat_list_txt_msg_wait_female)
                }//여자 상대 대기

                else -> {
                    context.getString(R.string.chat_list_txt_msg_wait)
                }    //대화 매칭중들. 모든성별
            }

            viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())

        } else if (item.type == "wait_first") {

            viewDataBinding.llWarning.visibility = View.GONE
            // The strings differ from "wait", but the gender mapping is the same: 0, 1, or
            // anything else.
            viewDataBinding.txtMsg.text  = when (MyInfo.getUsingGenderItem()) {
                0 -> context.getString(R.string.chat_list_txt_msg_wait_first_male)    //남자 상대 대기
                1 -> context.getString(R.string.chat_list_txt_msg_wait_first_female)//여자 상대 대기
                else -> context.getString(R.string.chat_list_txt_msg_wait_first)                      //대화 매칭중들. 모든성별
            }

            viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())


        } else if (item.type == "connected") {
            // This is the only branch that makes llWarning visible. Every other handled branch
            // hides it, so a reused row does not keep the warning.
            viewDataBinding.llWarning.visibility = View.VISIBLE
            // Here the wording follows the connected partner's gender from GlobalInfo rather than
            // the user's filter.
            viewDataBinding.txtMsg.text = when (GlobalInfo.targetSocketGender) {
                0 -> context.getString(R.string.chat_list_txt_msg_connected_male)  //남자와 대화하는 중
                1 -> context.getString(R.string.chat_list_txt_msg_connected_female)//여자와 대화하는 중
                else -> context.getString(R.string.chat_list_txt_msg_connected)
            }

            viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())

        } else if (item.type == "print") {
            viewDataBinding.llWarning.visibility = View.GONE
            val print = Print(item)
            // Only prints without a uid may fill an empty text from a local string; a print with a
            // uid shows its text as is.
            if (print.uid.isNullOrEmpty()) {
                var text = print.text
                // Only an empty text with the id "msg_safenumber" gets the local string. An empty
                // text with any other id is shown empty.
                if (text.isEmpty()) {
                    if (print.id == "msg_safenumber") {
                        text = context.getString(R.string.chat_list_txt_msg_safe_number)
                    }
                }

                viewDataBinding.txtMsg.setText(text)
                viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())

            } else {
                viewDataBinding.txtMsg.setText(print.text)
                viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
            }
        } else if (item.type == "disconnected") {

            viewDataBinding.llWarning.visibility = View.GONE
            // The Disconnected wrapper exposes an optional body carrying a string force flag.
            val disconnected = Disconnected(item)
            // With no body there is no force flag from the message, so GlobalInfo.forceDisconnect
            // alone chooses between the two "other" strings.
            if (disconnected.body == null) {
                if (GlobalInfo.forceDisconnect) {
                    viewDataBinding.txtMsg.text = context.getString(R.string.chat_list_txt_msg_disconnected_other_force)
                    viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
                } else
                {

                    viewDataBinding.txtMsg.text = context.getString(R.string.chat_list_txt_msg_disconnected_other)
                    viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
                }
            } else if (disconnected.body?.force == "t") {

                viewDataBinding.txtMsg.text  = context.getString(R.string.chat_list_txt_msg_disconnected_force)
                viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
            } else if (disconnected.body?.force == "f") {

                viewDataBinding.txtMsg.text = context.getString(R.string.chat_list_txt_msg_disconnected_normal)

                viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
            } else {

                viewDataBinding.txtMsg.text  = context.getString(R.string.chat_list_txt_msg_disconnected_other)
                viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
            }
        }
    }

    // 업데이트 문구에 마켓 링크를 건다
    private fun linkUpdate(update: String, linkObject: Any) {
        // Pattern.compile treats the update string as a regular expression. Characters such as '.'
        // or '(' in the localized text therefore act as pattern syntax, not literal text.
        val pattern = Pattern.compile(update)
        val scheme = "market://details?id=" + context.packageName
        val match_filter = Linkify.TransformFilter { _, _ -> "" }
        // The SpannableString path only adds links; its red comes from the ForegroundColorSpan.
        // The TextView path also sets the link colour. Any other object is ignored.
        if (linkObject is SpannableString) {
            Linkify.addLinks(linkObject as Spannable, pattern, scheme, null, match_filter)
        } else if (linkObject is TextView) {
            linkObject.setLinkTextColor(context.resources.getColor(R.color.red))
            Linkify.addLinks(linkObject, pattern, scheme, null, match_filter)
        }
    }

    private fun getFontSize(): Float {
        // This uses the same level table as the point row: -1 to 5 pick their own dimension, and
        // anything else uses the normal size.
        return when ( SettingUtil.getFontSize(context).toInt()) {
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
}
