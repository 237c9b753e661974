/*
 * Text payload body whose text may be null, unlike SafeNumberBody's number.
 */
package net.calrizo.randomchat.android.service.tcp.message

class TextBody(text: String?, pf: Int, ts: Long?): MessageBody(pf, ts) {
     var text: String? = text
}
