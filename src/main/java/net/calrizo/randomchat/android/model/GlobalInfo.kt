/*
 * Keeps mutable connection and chat-session state in one process-wide object whose plain var
 * fields any caller can read or overwrite directly.
 */
package net.calrizo.randomchat.android.model

@Suppress("MayBeConstant")
object GlobalInfo {
    var connectCount: Int = 0
    var currentUip: Int = 0
    var currentPoint: Int = 0
    /**
     * Starts at -1, outside the positive range isValid accepts for user ids.
     */
    var connectedUserId: Int = -1
    var editing = false
    var firstConnect: Boolean = true
    var chatStartTime = 0L
    var chatEndTime = 0L
    var forceDisconnect = false
    var forceConnect = false
    var modeType = 121
    var mySocketUserId: String? = ""
    var targetSocketDistance: String? = ""
    var targetSocketGender: Int? = 0
    var targetSocketUip: Int = 0
    var targetSocketUserId: String? = ""
}
