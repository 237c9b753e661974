/*
 * Point payload body: a point value and a type, both 0 by default.
 */
package net.calrizo.randomchat.android.service.tcp.message

class PointBody(var point: Int = 0, var type: Int = 0, pf: Int, ts: Long?): MessageBody(pf, ts) {
}
