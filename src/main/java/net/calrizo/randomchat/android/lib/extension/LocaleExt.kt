/*
 * Turns ISO country codes into display names, either one code at a time or as a table of every ISO
 * country keyed by its lowercase code and ordered by name.
 */
package net.calrizo.randomchat.android.lib.extension

import java.util.HashMap
import java.util.Locale

object LocaleExt {
    fun getNationNameByEn(countryCode: String): String {
        val locale = Locale("en", countryCode)

        return if (locale.displayCountry.isEmpty()) "" else locale.displayCountry
    }

    fun getNationName(countryCode: String): String {
        val systemLocale: Locale = Locale.getDefault()
        val locale = Locale(systemLocale.language, countryCode)

        return if (locale.displayCountry.isEmpty()) "" else locale.displayCountry
    }

    fun getNationData() : Map<String, String> {
        val nationCodeArry = Locale.getISOCountries()
        // Only the system language is used, so each locale built in the loop pairs that language
        // with one ISO country code.
        val systemNationCode = Locale.getDefault().language
        val map = HashMap<String, String>()

        nationCodeArry.forEach {
            val locale = Locale(systemNationCode, it)
            val nationKey = locale.country.lowercase(Locale.ROOT)

            // Keys "sp" and "zg" are left out of the table.
            if (!(nationKey == "sp" || nationKey == "zg")) {
                map[nationKey] = locale.displayCountry
            }
        }

        // toMap keeps the list order, so callers iterate the table sorted by display name through
        // String comparison, not by code.
        return map.toList().sortedBy { (_, national) -> national }.toMap()
    }
}
