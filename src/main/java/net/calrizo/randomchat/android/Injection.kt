/*
 * Manual dependency wiring that builds the main repository from the Room-style database and the
 * BaseNet API, or only the local data source. Each call creates a new AppExecutors.
 */
package net.calrizo.randomchat.android

import android.content.Context

import net.calrizo.randomchat.android.lib.extension.AppExecutors
import net.calrizo.randomchat.android.repository.MainRepository
import net.calrizo.randomchat.android.repository.local.MainDatabase
import net.calrizo.randomchat.android.repository.local.MainLocalDataSource
import net.calrizo.randomchat.android.repository.remote.BaseNet
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource

object Injection {

    fun provideMainRepository(context: Context): MainRepository {
        val database = MainDatabase.getInstance(context)
        val api = BaseNet.instance(context).api
        // The remote source wraps the BaseNet API. The local source uses the database's answer and
        // admin-note DAOs.
        return MainRepository(
                MainRemoteDataSource.getInstance(api),
                MainLocalDataSource.getInstance(
                        AppExecutors(), database.answerDao(), database.adminNoteDao()
                )
        )
    }

    /**
     * Same local wiring as above, without touching the network layer.
     */
    fun provideMainLocalRepository(context: Context): MainLocalDataSource {
        val database = MainDatabase.getInstance(context)
        return MainLocalDataSource.getInstance(
                AppExecutors(), database.answerDao(), database.adminNoteDao()
        )
    }
}
