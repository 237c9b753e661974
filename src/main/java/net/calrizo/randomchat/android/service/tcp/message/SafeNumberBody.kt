/*
 * Safe-number body that turns a null number argument into an empty string.
 */
package net.calrizo.randomchat.android.service.tcp.message

class SafeNumberBody(number: String?, pf: Int, ts: Long?): MessageBody(pf, ts) {
    var number: String = number?: ""
}
