/*
 * Builds a short toast at the top of the screen that previews an incoming chat message. The title
 * is always the stranger label. Text messages show their body, cut to CONTENT_LENGTH characters.
 * Image messages show the photo label, plus the image itself when a thumbnail folder exists and
 * the quick-view setting is on. Any other message type leaves the content empty.
 */
package net.calrizo.randomchat.android.ui.base

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.io.File
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Text

class CustomToast(context: Context, msg: Message) : Toast(context) {

    init {
        duration = LENGTH_SHORT
        setGravity(Gravity.TOP, 0, 150)
        val inflater = LayoutInflater.from(context)
        val toastView = inflater?.inflate(R.layout.custom_toast, null)

        val txtTitle = toastView!!.findViewById<View>(R.id.toast_noti_text) as TextView
        val txtContent = toastView.findViewById<View>(R.id.toast_noti_content) as TextView

        var strContent: String? = null
        val layImage = toastView.findViewById<View>(R.id.toast_image) as ImageView?

        txtTitle.text = context.getString(R.string.chat_list_txt_stranger)

        when {
            "text" == msg.type -> {
                val txtMessage : Text = Text(msg)
                strContent = txtMessage.body.text
                // A body longer than 50 characters keeps its first 50 and gains "...", so a
                // 60-character text shows 53 characters.
                if (strContent!!.length > CONTENT_LENGTH) {
                    strContent = strContent.substring(0, CONTENT_LENGTH) + "..."
                }
            }
            "image" == msg.type -> {
                val imgMessage : Image = msg as Image
                strContent = context.getString(R.string.chat_list_btn_menu_photo)
                val path = CommonUtil.getImageDir(context) + "/thumb"
                val thumbDir = File(path)
                // The bitmap is decoded from the message's own path; the thumbnail folder is
                // checked only to decide whether to show it.
                if (thumbDir.exists() && SettingUtil.isPhotoQuickView(context)) {
                    layImage!!.visibility = View.VISIBLE
                    layImage.setImageBitmap(BitmapFactory.decodeFile(imgMessage.path))
                }
            }
        }
        txtContent.text = strContent
        // Caps the preview at about 65% of the screen width; dividing first truncates, so a 1080
        // px width gives 1080 / 100 = 10, times 65 = 650 px.
        txtContent.maxWidth = DeviceInfo.getDeviceSize(context).x / 100 * 65

        setView(toastView)
    }

    companion object {
        /**
         * Maximum characters of message text kept in the preview before "..." is added.
         */
        const val CONTENT_LENGTH = 50
    }
}
