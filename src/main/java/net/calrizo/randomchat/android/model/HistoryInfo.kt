/*
 * Serializable history entry holding a date string, a reason code and a value.
 */
package net.calrizo.randomchat.android.model

import java.io.Serializable

class HistoryInfo : Serializable {
    var date: String = ""
    var reason: Int = -1
    var value: Int = 0
}
