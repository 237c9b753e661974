/*
 * User-info body that adds a uid to the unknown-platform and null-timestamp defaults.
 */
package net.calrizo.randomchat.android.service.tcp.message

class UserinfoBody: MessageBody() {
    var uid: String? = null
}
