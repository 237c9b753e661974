/*
 * Fills id and text by parsing the given message's Gson JSON back as a Print.
 */
package net.calrizo.randomchat.android.service.tcp.message

import com.google.gson.Gson

class Print(msg: Message): Message(msg) {
    val id: String
    val text: String

    init {
        val prt = Gson().fromJson(msg.toJson(), Print::class.java)
        id = prt.id
        text = prt.text
    }
}
