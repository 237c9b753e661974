/*
 * Wraps a point value and type in an encrypted body. Received messages are decrypted with the
 * default key; if Gson throws, a zero-point body stamped with the current time is used. Outgoing
 * messages take the socket user id, or an empty string, as uid.
 */
package net.calrizo.randomchat.android.service.tcp.message

import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.model.GlobalInfo
import java.util.Date

class Point : Message {
    @Transient
    lateinit var body: PointBody

    constructor(msg: Message): super(msg) {
        val json = getJsonFromData(KeyHelper.defKey)

        body = try {
            Gson().fromJson(json, PointBody::class.java)
        }catch (e: Exception) {
            PointBody(pf = 1, ts = Date().time)
        }
    }

    constructor(point: Int, type: Int):
            this(GlobalInfo.mySocketUserId?.let {
                if(it.isNotEmpty()) it else ""
            }?: "", point, type)

    constructor(uid: String, point: Int, type: Int):
            super(POINT, uid) {
        // pf and ts are the header values that super has just set, so body and header match.
        body = PointBody(point, type, pf, ts)
        setDataFromJson(body.toJson(), KeyHelper.defKey)
    }
}
