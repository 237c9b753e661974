package net.calrizo.randomchat.android.lib.extension

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * All commands share one background thread, so disk tasks run one at a time in the order they were
 * submitted.
 */
class DiskIOThreadExecutor : Executor {
    private val diskIO = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        diskIO.execute(command)
    }
}
