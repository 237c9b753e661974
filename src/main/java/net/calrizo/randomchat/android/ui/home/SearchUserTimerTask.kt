/*
 * Counts timer ticks during the search for a chat partner and handles each tick on the main
 * thread. Each run switches to the main dispatcher and increments the counter shared through the
 * activity. Once the counter passes the configured match delay, the search is disconnected, the
 * progress dialog is dismissed and a prompt offers to choose a distance and reconnect. If a user
 * connects first, the counter resets and the dialog closes. Both paths cancel and purge the
 * activity's timer.
 */
package net.calrizo.randomchat.android.ui.home

import androidx.appcompat.app.AlertDialog
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.Xconf
import net.calrizo.randomchat.android.ui.home.popup.ConnectDistanceDialogFragment

class SearchUserTimerTask(private val activity: HomeActivity, private val dlg: AlertDialog?) : TimerTask() {
    override fun run() {
        GlobalScope.launch(Dispatchers.Main) {
            activity.intervalTimerCount++

            if (activity.intervalTimerCount > Xconf.service.matchDelaySec) {
                activity.intervalTimerCount = 0

                if (dlg != null && dlg.isShowing) {
                    dlg.dismiss()
                }

                activity.viewModel.doDisconnect()

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.search_interval_no_user_found_title)
                builder.setMessage(R.string.search_interval_no_user_found_message)
                builder.setPositiveButton(R.string.common_confirm) { _, _ ->
                    val fragment =
                        ConnectDistanceDialogFragment.newInstance(object : ConnectDistanceDialogFragment.OnStartListener {
                            override fun onStart(p_nDistance: Int) {
                                // The chosen distance is stored both in memory and in settings
                                // before a fresh connection starts.
                                GlobalInfo.forceConnect = true
                                MyInfo.intervalItem = p_nDistance
                                SettingUtil.setIntervalItem(activity, p_nDistance)

                                activity.doNewConnect()
                            }
                        })

                    val ft = activity.supportFragmentManager
                    fragment.show(ft, "")
                }
                builder.show()

                // Cancelling stops future ticks, and purge removes the cancelled tasks from the
                // timer's queue.
                activity.mTimer?.cancel()
                activity.mTimer?.purge()
            } else {
                if (activity.viewModel.isUserConnected()) {
                    activity.intervalTimerCount = 0

                    if (dlg != null && dlg.isShowing) {
                        dlg.dismiss()
                    }

                    activity.mTimer?.cancel()
                    activity.mTimer?.purge()
                }
            }
        }
    }
}
