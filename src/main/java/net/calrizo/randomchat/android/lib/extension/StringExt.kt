/*
 * Small formatting helpers for grouped numbers, padded seconds and string resources looked up by
 * name.
 */
package net.calrizo.randomchat.android.lib.extension

import android.content.Context
import java.text.NumberFormat

//General extension functions

//int -> String 천단위 , 처리
fun NumberString(value: Int) : String {
    // Uses the default locale's grouping, so 1234567 becomes "1,234,567" under an English locale.
    return NumberFormat.getInstance().format(value)
}

fun TimeSecString(sec: Int) : String {
    // Pads to at least four digits: 5 gives "0005s" and 12345 gives "12345s".
    return String.format("%04ds", sec)
}

fun Context.getStringFromRes(tag: String?) =
    try {
        // getIdentifier returns 0 when no string resource has that name, which gives ""; any
        // exception also gives "".
        resources.getIdentifier(tag, "string", packageName).run { if(this != 0) getString(this) else "" }
    } catch (e: Exception) { "" }

/**
 * Returns an empty String.
 */
fun getEMPTY(): String {
    return ""
}
