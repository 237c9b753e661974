/*
 * Builds the chat row for a point gift. The generic Message is wrapped as a Point to read the
 * amount, and the wording is chosen by comparing the message uid with the current chat partner's
 * id. The text size then comes from the user's font setting through getFontSize.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.content.Context
import android.util.TypedValue

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemPointBinding
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Point

class ItemPointViewHolder(val context: Context, binding : ChatItemPointBinding) : BaseViewHolder<Message, ChatItemPointBinding>(binding){
    override fun onViewCreated(viewDataBinding: ChatItemPointBinding, item: Message) {

        val point = Point(item)

        // A uid equal to GlobalInfo.targetSocketUserId means the partner sent the gift, so the
        // "received" wording is shown. Any other uid, including the user's own, shows the "gifted"
        // wording.
        if(item.uid == GlobalInfo.targetSocketUserId){
            viewDataBinding.txtMsg.text = point.body.point.toString() + " 포인트를 선물받았습니다."
        }else{
            viewDataBinding.txtMsg.text = point.body.point.toString() + " 포인트를 선물했습니다."
        }

        // Resources.getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX.
        // Passing sp here would scale the size a second time.
        viewDataBinding.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSize())
    }

    private fun getFontSize() : Float{
        // Setting levels -1 through 5 each map to their own dimension. Any other level, for
        // example 6 or -2, falls back to font_size_normal.
        return when(SettingUtil.getFontSize(context).toInt()){
            -1 -> context.resources.getDimension(R.dimen.font_size_minus_1)
            0 ->  context.resources.getDimension(R.dimen.font_size_normal)
            1 ->  context.resources.getDimension(R.dimen.font_size_plus_1)
            2 ->  context.resources.getDimension(R.dimen.font_size_plus_2)
            3 ->  context.resources.getDimension(R.dimen.font_size_plus_3)
            4 ->  context.resources.getDimension(R.dimen.font_size_plus_4)
            5 ->  context.resources.getDimension(R.dimen.font_size_plus_5)
            else ->  context.resources.getDimension(R.dimen.font_size_normal)
        }
    }
}
