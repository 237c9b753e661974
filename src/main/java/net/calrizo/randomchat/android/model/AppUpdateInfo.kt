/*
 * Immutable update details: version name, force flag, and market and web links.
 */
package net.calrizo.randomchat.android.model

data class AppUpdateInfo(
    val marketPath: String,
    val forceUpdate: Boolean,
    val versionName: String,
    val updateMarketUrl: String,
    val updateWebUrl: String
)
