/*
 * Room access to the AdminNote table, with LiveData reads that Room refreshes when the table
 * changes, and an update and a delete that act on every row.
 */
package net.calrizo.randomchat.android.repository.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteEntity

@Dao
interface AdminNoteDao {
    /**
     * Uses Room's default abort-on-conflict strategy and returns the new row id.
     */
    @Insert
    fun insertGetId(note: AdminNoteEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: AdminNoteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(notes: List<AdminNoteEntity>)

    @Query("SELECT * FROM AdminNote ORDER BY id DESC")
    fun getNoteList(): LiveData<List<AdminNoteEntity>>

    /**
     * Emits the unread note with the highest id, or null when no note is unread.
     */
    @Query("SELECT * FROM AdminNote WHERE read=0 ORDER BY id DESC LIMIT 1")
    fun getLastUnreadNote(): LiveData<AdminNoteEntity?>

    @Query("UPDATE AdminNote SET read=:read")
    fun setAllReadStatus(read: Boolean)

    @Query("DELETE FROM AdminNote")
    fun clearAll()
}
