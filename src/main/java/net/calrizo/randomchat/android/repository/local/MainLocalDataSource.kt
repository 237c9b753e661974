/*
 * Support answers and admin notes are kept in Room behind one shared instance. Each list field
 * maps a DAO LiveData to the Info types with Transformations.map, once per emission. Each write is
 * posted to appExecutors.diskIO and returns before the row changes, so a read made right after a
 * save may not show it yet.
 */
package net.calrizo.randomchat.android.repository.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import net.calrizo.randomchat.android.lib.extension.AppExecutors
import net.calrizo.randomchat.android.repository.local.dao.AdminNoteDao
import net.calrizo.randomchat.android.repository.local.dao.SupportAnswerDao
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteEntity
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo
import net.calrizo.randomchat.android.repository.local.entities.AnswerEntity
import net.calrizo.randomchat.android.repository.local.entities.AnswerInfo

/**
 * Support answers and admin notes kept in Room. Reads are LiveData; writes run on the disk executor.
 */
class MainLocalDataSource private constructor(
        private val appExecutors: AppExecutors,
        private val answerDao: SupportAnswerDao,
        private val adminNoteDao: AdminNoteDao
) {
    companion object {
        private var INSTANCE: MainLocalDataSource? = null

        /**
         * Only the first call's arguments are used; later calls return that same instance.
         */
        @JvmStatic
        fun getInstance(appExecutors: AppExecutors, answerDao: SupportAnswerDao, adminNoteDao: AdminNoteDao): MainLocalDataSource =
            INSTANCE ?: synchronized(MainLocalDataSource::class.java) {
                // The second null check under the lock stops two threads that both passed the
                // first check from each building an instance.
                INSTANCE ?: MainLocalDataSource(appExecutors, answerDao, adminNoteDao).also { INSTANCE = it }
            }
    }

    /**
     * An empty table maps to an empty list, not to null.
     */
    val allAnswerList: LiveData<List<AnswerInfo>> =
            Transformations.map(answerDao.getAnswerList()) { list -> list.map { it.toAnswerInfo() } }

    val allNoteList: LiveData<List<AdminNoteInfo>> =
            Transformations.map(adminNoteDao.getNoteList()) { list -> list.map { it.toAdminNoteInfo() } }

    /**
     * Emits null once every note is read.
     */
    val lastUnreadNote: LiveData<AdminNoteInfo> =
            Transformations.map(adminNoteDao.getLastUnreadNote()) { it?.toAdminNoteInfo() }

    fun saveAnswer(answerInfo: AnswerInfo) {
        // The database write runs off the caller's thread; the caller gets no result or error
        // back.
        appExecutors.diskIO.execute { answerDao.insertAnswer(AnswerEntity(answerInfo)) }
    }

    fun saveAdminNote(adminNoteInfo: AdminNoteInfo) {
        appExecutors.diskIO.execute { adminNoteDao.insert(AdminNoteEntity(adminNoteInfo)) }
    }

    fun setReadAllAnswer() {
        // This marks every stored answer as read, not only the ones on screen.
        appExecutors.diskIO.execute { answerDao.setAllReadStatus(true) }
    }

    fun setReadAllNotes() {
        appExecutors.diskIO.execute { adminNoteDao.setAllReadStatus(true) }
    }
}
