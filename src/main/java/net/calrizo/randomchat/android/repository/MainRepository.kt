/*
 * Keeps the remote and local data sources together in one repository shared across the process.
 */
package net.calrizo.randomchat.android.repository

import net.calrizo.randomchat.android.repository.local.MainLocalDataSource
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource

class MainRepository(val mainRemoteDataSource: MainRemoteDataSource, val mainLocalDataSource: MainLocalDataSource) {
    companion object {
        private var INSTANCE: MainRepository? = null

        @JvmStatic
        fun getInstance(
                mainRemoteDataSource: MainRemoteDataSource,
                mainLocalDataSource: MainLocalDataSource
        ): MainRepository =
            INSTANCE ?: synchronized(MainRepository::class.java) {
                // The null check is repeated inside the lock so that two threads racing past the
                // first check still create only one instance. Later calls return that instance and
                // ignore the arguments they pass.
                INSTANCE ?: MainRepository(mainRemoteDataSource, mainLocalDataSource).also { INSTANCE = it }
            }

        @JvmStatic
        fun destroyInstance() {
            // After this reset, the next getInstance builds a fresh repository from the data
            // sources passed at that point.
            INSTANCE = null
        }
    }
}
