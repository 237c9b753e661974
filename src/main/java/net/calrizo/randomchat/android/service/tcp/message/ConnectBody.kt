/*
 * Holds the connect payload that Connect serializes with Gson into its data. pf and ts go to
 * MessageBody, and the private age is never assigned here, so it is serialized as 0.
 */
package net.calrizo.randomchat.android.service.tcp.message

class ConnectBody(
    val pclass: Int,
    val path: String,
    val dbid: Int,
    val osv: Int,
    val iid: String,
    val sid: String,
    val aid: String,
    val manufacturer: String,
    val model: String,
    val network: String,
    val call: Int,
    val version: String,
    val versionCode: String,
    val country: String,
    val langOrigin: String,
    val lang: String,
    val server: String,
    pf: Int,
    ts: Long?,
    val email: String,
    val gender: Int,
    val intervalItem: Int,
    val genderItem: Int,
    val showDistItem: Int,
    val longitude: Float,
    val latitude: Float,
    val firstConnect: Int,
    val forceConnect: Int,
    val blockCount: Int
) : MessageBody(pf, ts) {
    private var age: Int = 0
}
