/*
 * Decodes a disconnected message's data into body. Malformed JSON is caught, and Gson returns null
 * for empty or absent JSON, so body may be null.
 */
package net.calrizo.randomchat.android.service.tcp.message

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import net.calrizo.randomchat.android.lib.KeyHelper

class Disconnected : Message {
    val body: DisconnectedBody?

    constructor(msg: Message) : super(msg) {
        val json = getJsonFromData(KeyHelper.defKey)
        var ret: DisconnectedBody? = null
        try {
            ret = Gson().fromJson(json, DisconnectedBody::class.java)
        } catch (e: JsonSyntaxException) {
            // 잘못된 JSON 이면 body 는 null
        }

        body = ret
    }
}
