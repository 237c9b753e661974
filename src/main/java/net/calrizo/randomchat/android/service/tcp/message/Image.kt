/*
 * Represents an image message. Outgoing images encode the bitmap through BitmapHelper into data,
 * while path, uip, point and isLoadFinish travel as Gson-serialized fields. isPurchased and
 * isDirectView are @Transient, so they never leave the device and start false on every received
 * copy. uip holds UIP_ON (1) or UIP_OFF (0).
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.Bindable
import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.model.GlobalInfo

class Image : Message {
    @get:Bindable
    var isLoadFinish: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    var path: String? = null
    var uip = UIP_OFF
    var point = 0

    @Transient
    var isPurchased = false
    @Transient
    var isDirectView = false

    val filename: String
        get() {
            // Same last-slash split as in Audio, so "a/b/c.png" returns "c.png"; a null path
            // throws.
            val fileIndex = path!!.lastIndexOf("/") + 1
            return path!!.substring(fileIndex)
        }

    constructor(msg: Message) : super(msg) {

        // Reads the image fields back by re-parsing the message's own JSON as an Image; fields
        // missing from that JSON come out null, 0 or false.
        val other = Gson().fromJson(msg.toJson(), Image::class.java)
        this.path = other.path
        this.uip = other.uip
        this.point = other.point
        this.isLoadFinish = other.isLoadFinish
    }

    constructor(ctx: Context, bitmap: Bitmap, path: String, uip: Int, point: Int) :
            super("image", GlobalInfo.mySocketUserId.orEmpty(), PLATFORM_ANDROID) {
        this.path = path
        this.uip = uip
        this.point = point
        setDataFromBitmap(bitmap)
    }

    fun setDataFromBitmap(bitmap: Bitmap) {
        data = BitmapHelper.bitmapToByteArray(bitmap)
    }

    companion object {
        const val UIP_ON = 1
        const val UIP_OFF = 0
    }
}
