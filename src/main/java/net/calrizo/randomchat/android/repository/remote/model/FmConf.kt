/*
 * Models the configuration reply: a TCP server address, service switches and counters, and update
 * details, each nested under its own key and parsed as an FmResponse.
 */
package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName

class FmConf(
    @SerializedName("tcpServer") val tcpServer: TcpServerResponse,
    @SerializedName("service") val service: ServiceResponse,
    @SerializedName("updateInfo") val updateInfo: UpdateInfo
) : FmResponse() {
    class TcpServerResponse(
        val host: String,
        val port: Int = 0
    )

    /**
     * The 0 and false defaults apply when Kotlin code builds the object, not necessarily when a
     * reflective JSON parser fills it.
     */
    class ServiceResponse(
        val s1: String,
        val s2: String,
        val s3: String,
        val msgDelCount: Int = 0,
        val msgDoNotDelCount: Int = 0,
        val msgDelTime: Long = 0,
        val xconfReload: Long = 0,
        val usingServerSelection: Boolean = false,
        val usingSafenumber: Boolean = false,
        val usingSoundItem: Boolean = false,
        val serverPause: Boolean = false,
        val matchDelaySec: Int = 0,
    )

    class UpdateInfo(
        val path: String,
        val force: Boolean = false,
        val versionName: String,
        val updateLink: String,
        val updateWebLink: String
    )
}
