/*
 * Reads this app's version code and version name from the package manager by looking up its own
 * package name with no extra flags. Both lookups catch NameNotFoundException and fall back to a
 * default instead: 0 for the code, and an empty string for the name. The name lookup also returns
 * the empty string for a null context.
 */
package net.calrizo.randomchat.android.lib.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class AppUtil {
    companion object{
        @JvmStatic
        fun getVersionCode(context: Context): Int {
            val packageInfo: PackageInfo
            var versioncode = 0
            try {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versioncode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
            }

            return versioncode
        }

        @JvmStatic
        fun getVersionName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val packageInfo: PackageInfo
            var versionName = ""
            try {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }

            return versionName
        }
    }
}
