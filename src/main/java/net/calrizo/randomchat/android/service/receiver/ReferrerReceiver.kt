/*
 * Handles the install-referrer broadcast by splitting the "referrer" extra on "#" and storing its
 * first two parts as the referrer path and UID through SettingUtil.
 */
package net.calrizo.randomchat.android.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import net.calrizo.randomchat.android.lib.utils.SettingUtil

class ReferrerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if(intent.action != null && intent.action == "com.android.vending.INSTALL_REFERRER")
        {
            try {
                val referrer = intent.getStringExtra("referrer")
                // Trailing empty parts are dropped, so "a#b#" gives ["a", "b"]; a missing extra
                // makes the !! throw, and the catch below only prints it.
                val datas = referrer!!.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()

                // Input with no "#", such as "abc", stores nothing.
                if (datas.size < 2) return

                val referrerPath = datas[0]
                val referrerUID = datas[1]

                SettingUtil.setReferrerPath(context, referrerPath)
                SettingUtil.setReferrerUID(context, referrerUID)


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
