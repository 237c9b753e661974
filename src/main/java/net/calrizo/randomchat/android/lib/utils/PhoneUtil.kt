package net.calrizo.randomchat.android.lib.utils

import android.accounts.AccountManager
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.PhoneUtils
import java.util.Locale

/**
 * Device facts read from the telephony, connectivity and account services.
 */
object PhoneUtil {

    /**
     * The active network's type name, e.g. "WIFI" or "MOBILE", or null when no network is
     * connected.
     */
    fun getNetworkType(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo ?: return null
        return if (info.isConnected) info.typeName else null
    }

    /**
     * True when the device has a phone radio, so it can place calls. Reads the application that
     * MyApplication hands to utilcode, hence no context parameter.
     */
    val isCanCall: Boolean
        get() = PhoneUtils.isPhone()

    /** Language of the device locale, e.g. "ko". */
    val languageCode: String
        get() = Locale.getDefault().language

    /**
     * Name (the e-mail address) of the first Google account this app may see, or "".
     */
    fun getAccount(context: Context): String {
        return try {
            AccountManager.get(context).getAccountsByType("com.google").firstOrNull()?.name ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    /**
     * The SIM's own number with +82 turned into a leading 0 (e.g. "01012345678"), or null when
     * it is unknown or the phone permission is missing.
     */
    fun getPhoneNumber(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            tm.line1Number?.replace("+82", "0")
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * A safe number can be sent and dialled only from a phone that knows its own number.
     */
    fun isCanUseSafeNumber(context: Context?): Boolean {
        context ?: return false
        return isCanCall && !getPhoneNumber(context).isNullOrEmpty()
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
