/*
 * Gson target for a disconnected message's data: the force value plus pf and ts.
 */
package net.calrizo.randomchat.android.service.tcp.message

class DisconnectedBody(
    val force: String,
    pf: Int,
    ts: Long?
) : MessageBody(pf, ts)
