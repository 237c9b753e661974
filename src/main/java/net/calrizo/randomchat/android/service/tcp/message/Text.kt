/*
 * Chat message whose text travels in a body encrypted with the default key. Received messages
 * decrypt and parse it; if Gson throws, an empty body stamped with the current time is used.
 * Outgoing messages take the socket user id, or an empty string, as uid and copy the header pf and
 * ts into the body.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.model.GlobalInfo
import java.util.Date

class Text : Message {
    @Transient
    lateinit var body: TextBody
        private set

    constructor(msg: Message) : super(msg) {
        val json = getJsonFromData(KeyHelper.defKey)

        body = try {
            Gson().fromJson(json, TextBody::class.java)
        } catch (e: Exception) {
            TextBody("", 1, Date().time)
        }
    }

    constructor(ctx: Context, text: String) : this(
        ctx, GlobalInfo.mySocketUserId?.let {
            if (it.isNotEmpty()) it else ""
        } ?: "", text
    )

    @JvmOverloads
    constructor(ctx: Context, uid: String, text: String, hasProtocol: Boolean = true) : super(
        TEXT,
        uid
    ) {
        body = TextBody(text, pf, ts)

        setDataFromJson(body.toJson(), KeyHelper.defKey)
    }
}
