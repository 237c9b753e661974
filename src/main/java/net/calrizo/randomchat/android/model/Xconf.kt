/*
 * Holds the app's shared configuration in one singleton: a Service record of settings, a TcpServer
 * host and port, and update info. Service.save writes each field to the default shared preferences
 * under a "Service_"-prefixed key, and Service.loadService reads the same keys back, so the two
 * key lists must stay in step. The nullable fields start null until callers assign them. isValid
 * reports whether both the service and server data are set, and service gives non-null access to
 * the settings.
 */
package net.calrizo.randomchat.android.model

import android.content.Context
import android.preference.PreferenceManager

object Xconf {
    /**
     * Only serviceData and tcpServer are checked, so updateInfo may still be null when this
     * returns true.
     */
    fun isValid() = (serviceData != null && tcpServer != null)

    /**
     * The constructor defaults differ from loadService's fallbacks: for example, msgDelCount is 0
     * here but 10000 when its key is missing from preferences.
     */
    data class Service (
        val s1: String, val s2: String, val s3: String,
        val msgDelCount:Int = 0,
        val msgDoNotDelCount: Int = 0,
        val msgDelTime: Long = 0L,
        val xconfReload: Long = 0L,
        val usingServerSelection: Boolean = false,
        val usingSafenumber: Boolean = false,
        val usingSoundItem: Boolean = false,
        val serverPause: Boolean = false,
        val matchDelaySec: Int = 0,
        ) {

        fun save(context: Context) {
            // All fields go through one editor, so apply stores them together as a single batch,
            // and the disk write happens asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("Service_s1", s1)
                .putString("Service_s2", s2)
                .putString("Service_s3", s3)
                .putInt("Service_msgDelCount", msgDelCount)
                .putInt("Service_msgDoNotDelCount", msgDoNotDelCount)
                .putLong("Service_msgDelTime", msgDelTime)
                .putLong("Service_xconfReload", xconfReload)
                .putBoolean("Service_usingServerSelection", usingServerSelection)
                .putBoolean("Service_usingSafenumber", usingSafenumber)
                .putBoolean("Service_usingSoundItem", usingSoundItem)
                .putBoolean("Service_serverPause", serverPause)
                .putInt("Service_matchDelaySec", matchDelaySec)
                .apply()
        }

        companion object {
            /**
             * Missing keys fall back to fixed values: strings to "", msgDelCount to 10000,
             * msgDoNotDelCount to 1000, msgDelTime and xconfReload to 1000, the booleans to false
             * and matchDelaySec to 0. On a fresh install this yields a usable Service with empty
             * strings, not a null.
             */
            fun loadService(context: Context): Service {
                val s1  = PreferenceManager.getDefaultSharedPreferences(context).getString("Service_s1","")
                val s2  = PreferenceManager.getDefaultSharedPreferences(context).getString("Service_s2","")
                val s3  = PreferenceManager.getDefaultSharedPreferences(context).getString("Service_s3","")
                val msgDelCount  = PreferenceManager.getDefaultSharedPreferences(context).getInt("Service_msgDelCount",10000)
                val msgDoNotDelCount  = PreferenceManager.getDefaultSharedPreferences(context).getInt("Service_msgDoNotDelCount",1000)
                val msgDelTime  = PreferenceManager.getDefaultSharedPreferences(context).getLong("Service_msgDelTime", 1000L)
                val xconfReload  = PreferenceManager.getDefaultSharedPreferences(context).getLong("Service_xconfReload", 1000L)
                val usingServerSelection  = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Service_usingServerSelection", false)
                val usingSafenumber  = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Service_usingSafenumber", false)
                val usingSoundItem  = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Service_usingSoundItem", false)
                val serverPause  = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Service_serverPause", false)
                val matchDelaySec  = PreferenceManager.getDefaultSharedPreferences(context).getInt("Service_matchDelaySec", 0)

                return Service(s1 ?: "",s2 ?: "",s3 ?: "",msgDelCount,msgDoNotDelCount,msgDelTime,xconfReload, usingServerSelection, usingSafenumber, usingSoundItem, serverPause, matchDelaySec)

            }
        }
    }

    data class TcpServer(
        var host: String,
        var port: Int = 0
    )

    var serviceData: Service? = null
    /**
     * The assert fires only when assertions are enabled; otherwise the !! throws a
     * NullPointerException if serviceData has not been set.
     */
    val service: Service get() {
        assert(serviceData != null)
        return serviceData!!
    }

    var tcpServer: TcpServer? = null
    var updateInfo: AppUpdateInfo? = null
}
