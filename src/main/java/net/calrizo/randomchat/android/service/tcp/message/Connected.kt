package net.calrizo.randomchat.android.service.tcp.message

import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.KeyHelper

class Connected : Message {
    val body: ConnectedBody

    constructor(msg: Message) : super(msg) {
        // Malformed JSON throws out of this constructor, because nothing here catches it; so does empty
        // data, or data that fails to decrypt (Gson gives null for "", which body does not take).
        body = Gson().fromJson(
            getJsonFromData(KeyHelper.defKey), ConnectedBody::class.java
        )
    }
}
