/*
 * Holds three executors so callers can send work to disk, network or the main thread; by default
 * disk work runs on one background thread, network work on a fixed pool of THREAD_COUNT threads,
 * and main-thread work is posted to the main looper.
 */
package net.calrizo.randomchat.android.lib.extension

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val THREAD_COUNT = 3

open class AppExecutors(
    val diskIO: Executor = DiskIOThreadExecutor(),
    val networkIO: ExecutorService = Executors.newFixedThreadPool(THREAD_COUNT),
    val mainThread: Executor = MainThreadExecutor()
) {
    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        /**
         * Posting queues each command on the main looper, so commands run on the UI thread in
         * posting order, after the message that is running now.
         */
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
