/*
 * Gson fills these fields from a connected message's decoded data; pf and ts go to MessageBody.
 */
package net.calrizo.randomchat.android.service.tcp.message

class ConnectedBody(
    val uid: String,
    val uip: Int,
    val distance: Float,
    val gender: Int,
    val dbid: Int,
    pf: Int,
    ts: Long?
) : MessageBody(pf, ts)
