/*
 * Error reply: a numeric code plus an optional message text.
 */
package net.calrizo.randomchat.android.repository.remote.model

class FmError(
    val code: Int,
    val msg: String?
): FmResponse()
