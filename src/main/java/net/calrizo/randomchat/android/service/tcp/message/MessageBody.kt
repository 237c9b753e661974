/*
 * Base of all payload bodies: it carries platform and timestamp and turns itself into JSON with
 * Gson.
 */
package net.calrizo.randomchat.android.service.tcp.message

import com.google.gson.Gson

open class MessageBody constructor(var pf: Int = Message.PLATFORM_UNKNOWN, var ts: Long? = null) {

    fun toJson() : String {
            return Gson().toJson(this)
        }
    }
