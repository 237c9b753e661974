/*
 * Room row for an admin note that converts to and from AdminNoteInfo; because id is declared
 * outside the constructor, equals, hashCode and copy ignore it.
 */
package net.calrizo.randomchat.android.repository.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "AdminNote")
data class AdminNoteEntity(
    @ColumnInfo(name = "msg") val msg: String,
    @ColumnInfo(name = "date") val date: String,
    @ColumnInfo(name = "read") val isRead: Boolean = false
){
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * Leaves id at 0, so Room assigns a fresh id on insert.
     */
    @Ignore
    constructor(adminNoteInfo: AdminNoteInfo) : this(
        adminNoteInfo.content,
        adminNoteInfo.date,
        adminNoteInfo.isRead
    )

    @Ignore
    fun toAdminNoteInfo() : AdminNoteInfo{
        return AdminNoteInfo(msg,date,isRead)
    }
}
