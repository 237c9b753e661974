package net.calrizo.randomchat.android.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every second, counts up `recordingSec` while `recordState` is 1, and posts the stop event once 60 sec are reached
 */
internal suspend fun HomeViewModel.runRecordingTimer() {
    // The first second is counted only after a full second has passed.
    delay(1000L)

    while (true) {
        // Other states keep the loop alive without counting.
        if (1 == recordState.get()) {
            recordingSec.set(recordingSec.get() + 1)
        }

        // Checked every tick, even when not recording; the stop event is posted once and the loop
        // ends.
        if (recordingSec.get() >= 60) {
            // Deliver the stop event on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                onStopAudioRecordEvent.call()
            }
            return
        }

        delay(1000L)
    }
}
