/*
 * Decrypts a received user-info payload with the default key and parses it into body, which has a
 * uid of its own.
 */
package net.calrizo.randomchat.android.service.tcp.message

import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.KeyHelper

class Userinfo(msg: Message) : Message(msg) {

    @Transient
    val body: UserinfoBody

    init{
        val json = getJsonFromData(KeyHelper.defKey)
        body = Gson().fromJson(json, UserinfoBody::class.java)
    }

}
