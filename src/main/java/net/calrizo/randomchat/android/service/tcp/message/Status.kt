/*
 * Carries one of the integer status codes 0 to 9 below in a body encrypted with the default key.
 * Received messages decrypt and parse the code, and body stays null if the payload is empty.
 * Outgoing messages use the socket user id, or an empty string, as uid and copy the header pf and
 * ts into the body.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.model.GlobalInfo

class Status: Message {
    companion object{
        const val NOTHING = 0
        const val PREPARATION_FOR_TEXT = 1
        const val PREPARATION_FOR_IMAGE = 2
        const val PREPARATION_FOR_IMAGE_SENDING = 3
        const val PREPARATION_FOR_IMAGE_RECEIVING = 4
        const val PREPARATION_FOR_IMAGE_RECEIVED = 5
        const val PREPARATION_FOR_AUDIO = 6
        const val PREPARATION_FOR_AUDIO_SENDING = 7
        const val PREPARATION_FOR_AUDIO_RECEIVING = 8
        const val PREPARATION_FOR_AUDIO_RECEIVED = 9
    }

    @Transient
    var body: StatusBody? = null
        private set

    constructor(msg: Message) : super(msg){
        val json = getJsonFromData(KeyHelper.defKey)
        body = Gson().fromJson(json, StatusBody::class.java)
    }

    constructor(ctx: Context, status: Int) : super(
        STATUS,
        GlobalInfo.mySocketUserId?.let {
            if(it.isNotEmpty()) it else ""
        }?: ""
    ) {
        body = StatusBody(status, pf, ts)
        setDataFromJson(body!!.toJson(), KeyHelper.defKey)
    }
}
