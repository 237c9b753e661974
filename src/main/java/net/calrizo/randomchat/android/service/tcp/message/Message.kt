/*
 * Holds the shared header of a TCP message (type, uid, platform, timestamp) and an encrypted
 * payload in data. Senders build a body, serialize it and encrypt it with setDataFromJson.
 * Receivers copy a parsed header in through the copy constructor, then decrypt data with
 * getJsonFromData before parsing their own body. toTCPPacket pairs the header JSON with that
 * payload.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import androidx.databinding.BaseObservable
import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.EncDecHelper
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.service.tcp.TCPPacket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class Message : BaseObservable {
    var type: String? = null
        private set
    var uid: String? = null
        private set
    var pf: Int = 0
        private set
    var ts: Long? = null
        private set

    @Transient
    var isHasProtocol = true
    @Transient
    var data: ByteArray? = null

    @Transient
    private var format: SimpleDateFormat? = null

    @JvmOverloads
    constructor(type: String, uid: String = "", pf: Int = PLATFORM_ANDROID, ts: Long? = System.currentTimeMillis()) {
        this.type = type
        this.uid = uid
        this.pf = pf
        this.ts = ts
    }

    /**
     * Copies the header fields and keeps a reference to the same data array; isHasProtocol is not
     * copied and stays true.
     */
    constructor(msg: Message) {
        this.type = msg.type
        this.uid = msg.uid
        this.pf = msg.pf
        this.ts = msg.ts
        this.data = msg.data
    }

    protected fun setDataFromJson(str: String, encKey: String) {
        this.data = EncDecHelper.getEncData(str.toByteArray(), encKey)
    }

    protected fun getJsonFromData(decKey: String): String {
        // Gives an empty string when there is no payload or when decryption returns null.
        return if (this.data == null || data!!.isEmpty()) {
            ""
        } else {
            val decData = EncDecHelper.getDecData(this.data!!, decKey)
            decData?.let { String(it) } ?: ""
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    fun toTCPPacket(): TCPPacket {
        return TCPPacket(toJson().toByteArray(), data)
    }

    fun getFormatedTs(context: Context): String {
        if (format == null) {
            // The formatter is built once per instance, so a later language change is not picked
            // up. "a h:mm" prints the am/pm marker and then 12-hour time: 14:05 prints as "PM
            // 2:05" in English.
            format = SimpleDateFormat("a h:mm", Locale(SettingUtil.getLanguage(context)))
        }

        return format!!.format(Date(ts!!))
    }

    companion object {
        const val CONNECT = "connect"
        const val PRINT = "print"
        const val POINT = "point"

        const val MESSAGE = "message"
        const val TEXT = "text"
        const val IMAGE = "image"

        const val USERINFO = "userinfo"

        const val CONNECTED = "connected"
        const val WAIT = "wait"
        const val WAIT_FIRST = "wait_first"
        const val DISCONNECTED = "disconnected"

        const val SAFENUMBER = "safenumber"

        const val STATUS = "status"

        const val AUDIO = "audio"

        const val PLATFORM_UNKNOWN = 0
        const val PLATFORM_ANDROID = 1
    }
}
