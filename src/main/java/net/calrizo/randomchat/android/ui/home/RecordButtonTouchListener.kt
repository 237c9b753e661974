/*
 * Turns touches on the record button into a small state machine kept in the button's tag: IDLE,
 * LONG_TOUCH, RECORDING and PAUSE. A press starts a one-second main-thread timer, stored in the
 * activity's job field, that moves the tag to RECORDING and calls the activity's start hook.
 * Releasing before then cancels that job and shows a hint instead. While recording, sliding out of
 * the button pauses and sliding back resumes, and releasing either sends or cancels the clip.
 * Every press and tap checks permission and connection state first, through the activity's view
 * model.
 */
package net.calrizo.randomchat.android.ui.home

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.extension.PermissionExt

class RecordButtonTouchListener(private val activity: HomeActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null view or event is consumed without touching the recording state.
        if (v == null) {
            return true
        }
        if (event == null) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without audio permission the press only triggers a request and returns false, so
                // the button never leaves IDLE.
                if (!PermissionExt.checkAudioRecordPermission(activity)) {
                    PermissionExt.requestAudioRecordPermission(activity, 14)
                    return false
                }

                // Disconnection is tested before the not-connected case, so a disconnected peer
                // gets its own toast and not the generic one.
                if (activity.dataBinding.viewModel?.isDisconnected() == true) {
                    val toast = Toast.makeText(activity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT)
                    toast.show()
                    return false
                }

                if (activity.dataBinding.viewModel?.isUserConnected() != true) {
                    val toast = Toast.makeText(activity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT)
                    toast.show()
                    return false
                }

                // Only an IDLE button arms the timer, so a repeated DOWN in any other state leaves
                // the running job alone.
                if (activity.dataBinding.btnStartRecord.tag == HomeActivity.AudioRecordState.IDLE) {
                    activity.dataBinding.btnStartRecord.tag = HomeActivity.AudioRecordState.LONG_TOUCH

                    // Runs on the main thread; an UP within 1000 ms cancels this job, so
                    // recording never starts.
                    activity.mRecordLongTouchTimerJob = GlobalScope.launch(Dispatchers.Main) {
                        // start recording after a long touch
                        delay(1000)

                        // The inner launch is dispatched, not run in place, so the tag becomes
                        // RECORDING before onStartAudioRecord actually runs.
                        GlobalScope.launch(Dispatchers.Main) {
                            activity.onStartAudioRecord()
                        }

                        activity.dataBinding.btnStartRecord.tag = HomeActivity.AudioRecordState.RECORDING
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // LONG_TOUCH on release means the finger lifted within the 1000 ms window, so this
                // counts as a tap.
                if (activity.dataBinding.btnStartRecord.tag == HomeActivity.AudioRecordState.LONG_TOUCH) {
                    activity.mRecordLongTouchTimerJob?.cancel()
                    activity.mRecordLongTouchTimerJob = null

                    activity.dataBinding.btnStartRecord.tag = HomeActivity.AudioRecordState.IDLE

                    var outArea = true

                    // The button's edges are in its parent's coordinates, while event x and y are
                    // relative to v, so v.left and v.top are added. For example, with left 100 and
                    // x 30 the point 130 is tested against [100, right).
                    val outRect = Rect(
                        activity.dataBinding.btnStartRecord.left,
                        activity.dataBinding.btnStartRecord.top,
                        activity.dataBinding.btnStartRecord.right,
                        activity.dataBinding.btnStartRecord.bottom
                    )

                    if (outRect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                        outArea = false
                    }

                    // A tap released inside the button rechecks the connection and, if connected,
                    // shows the long-touch hint.
                    if (!outArea) {
                        if (activity.dataBinding.viewModel?.isDisconnected() == true) {
                            val toast = Toast.makeText(activity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT)
                            toast.show()
                            return false
                        }

                        if (activity.dataBinding.viewModel?.isUserConnected() == true) {
                            activity.dataBinding.llRecordLongTouchHint.visibility = View.VISIBLE

                            // The hint is hidden after a second unless a new long touch has
                            // started and set the tag back to LONG_TOUCH.
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(1000)

                                if (activity.dataBinding.btnStartRecord.tag != HomeActivity.AudioRecordState.LONG_TOUCH) {
                                    activity.dataBinding.llRecordLongTouchHint.visibility = View.GONE
                                }
                            }
                        } else {
                            val toast = Toast.makeText(activity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                    return false
                }

                // PAUSE means the finger was lifted outside the button, so the clip is dropped;
                // RECORDING means it was lifted inside, so the clip is sent.
                if (activity.dataBinding.btnStartRecord.tag == HomeActivity.AudioRecordState.PAUSE) {
                    Logger.d("Touch Up Outside!!")
                    activity.onCancelSendAudio()
                } else if (activity.dataBinding.btnStartRecord.tag == HomeActivity.AudioRecordState.RECORDING) {
                    Logger.d("Touch Up Inside!!")
                    activity.onStopAndSendAudio()
                }

                // Every release that gets past the tap branch ends in IDLE, including one in an
                // unexpected state.
                activity.dataBinding.btnStartRecord.tag = HomeActivity.AudioRecordState.IDLE
            }
            MotionEvent.ACTION_MOVE -> {
                var outArea = true

                val outRect = Rect(
                    activity.dataBinding.btnStartRecord.left,
                    activity.dataBinding.btnStartRecord.top,
                    activity.dataBinding.btnStartRecord.right,
                    activity.dataBinding.btnStartRecord.bottom
                )

                if (outRect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                    outArea = false
                }

                // Moving only pauses from RECORDING and only resumes from PAUSE, so moves during
                // IDLE or LONG_TOUCH change nothing.
                if (outArea) {
                    Logger.d("Move Outside!!")

                    if (activity.dataBinding.btnStartRecord.tag == HomeActivity.AudioRecordState.RECORDING) {
                        activity.dataBinding.btnStartRecord.tag = HomeActivity.AudioRecordState.PAUSE
                        activity.onPauseRecording()
                    }
                } else {
                    Logger.d("Move Inside!!")

                    if (activity.dataBinding.btnStartRecord.tag == HomeActivity.AudioRecordState.PAUSE) {
                        activity.dataBinding.btnStartRecord.tag = HomeActivity.AudioRecordState.RECORDING
                        activity.onResumeRecording()
                    }
                }
            }
        }
        // False is returned on every path, so the view's own touch handling still runs.
        return false
    }
}
