/*
 * Room access to the Answers table, with the same insert, list, read-flag and clear queries as the
 * admin notes but no unread lookup; the list is LiveData ordered by highest id first.
 */
package net.calrizo.randomchat.android.repository.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.calrizo.randomchat.android.repository.local.entities.AnswerEntity

@Dao
interface SupportAnswerDao {
/**
 * Aborts on conflict by default and returns the generated row id.
 */
@Insert
fun insertAnswerGetId(answer: AnswerEntity): Long

@Insert(onConflict = OnConflictStrategy.REPLACE)
fun insertAnswer(answer: AnswerEntity)

@Insert(onConflict = OnConflictStrategy.REPLACE)
fun insertAnswers(answers: List<AnswerEntity>)

@Query("SELECT * FROM Answers ORDER BY id DESC")
fun getAnswerList(): LiveData<List<AnswerEntity>>

@Query("UPDATE Answers SET read=:read")
fun setAllReadStatus(read: Boolean)

@Query("DELETE FROM Answers")
fun clearAll()
}
