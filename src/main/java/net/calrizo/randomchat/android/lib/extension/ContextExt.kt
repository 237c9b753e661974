/*
 * Reports whether a service of the given class is in ActivityManager's list of running services,
 * matching by fully qualified class name, and returns false when no entry matches.
 */
package net.calrizo.randomchat.android.lib.extension

import android.app.ActivityManager
import android.content.Context

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager =
        this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}
