/*
 * Admin-note data without a row id; it is Serializable and its read flag can change.
 */
package net.calrizo.randomchat.android.repository.local.entities

import java.io.Serializable

data class AdminNoteInfo(
    val content: String,
    val date: String,
    var isRead: Boolean
) : Serializable
