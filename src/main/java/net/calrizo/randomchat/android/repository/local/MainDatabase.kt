/*
 * Room database holding answer and admin-note entities, stored in the file "rchat.db" and opened
 * once per process through a locked singleton.
 */
package net.calrizo.randomchat.android.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import net.calrizo.randomchat.android.repository.local.dao.AdminNoteDao
import net.calrizo.randomchat.android.repository.local.dao.SupportAnswerDao
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteEntity
import net.calrizo.randomchat.android.repository.local.entities.AnswerEntity

/**
 * Because of fallbackToDestructiveMigration, changing this version without a migration drops and
 * recreates the tables, so the stored answers and notes are lost.
 */
@Database(entities = [
    AnswerEntity::class,
    AdminNoteEntity::class
], version = 2)
abstract class MainDatabase: RoomDatabase() {

    abstract fun answerDao(): SupportAnswerDao
    abstract fun adminNoteDao(): AdminNoteDao

    companion object {

        private val lock = Any()
        private var INSTANCE: MainDatabase? = null

        fun getInstance(context: Context): MainDatabase {
            // The check and the build both run under one lock, so concurrent first callers all
            // receive the same instance. Every later call still takes the lock.
            synchronized(lock) {
                if (INSTANCE == null) {
                    // The application context is used when it exists, so the long-lived singleton
                    // does not keep a shorter-lived context. If it is null, the given context is
                    // used instead.
                    INSTANCE =
                            if (context.applicationContext != null) Room.databaseBuilder(context.applicationContext, MainDatabase::class.java, "rchat.db").fallbackToDestructiveMigration().build()
                            else Room.databaseBuilder(context, MainDatabase::class.java, "rchat.db").fallbackToDestructiveMigration().build()
                }
                // This cannot be null here, because the block above assigns it whenever it was
                // null.
                return INSTANCE!!
            }
        }
    }
}
