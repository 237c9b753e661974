/*
 * Sends the device phone number, encrypted with its own key and Base64-encoded, inside a body that
 * is encrypted again with the default key. On receipt the body is decrypted and parsed, and it
 * stays null when the payload is empty.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.EncDecHelper
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.model.GlobalInfo

class SafeNumber : Message {
    @Transient
    var body: SafeNumberBody? = null
        private set

    constructor(msg: Message) : super(msg) {
        val json = getJsonFromData(KeyHelper.defKey)
        if(json != null) {
            body = Gson().fromJson(json, SafeNumberBody::class.java)
        }
    }

    constructor(ctx: Context) : super(SAFENUMBER, GlobalInfo.mySocketUserId?.let {
        if(it.isNotEmpty()) it else ""
    }?: "") {
        val phone = DeviceInfo.getInstance(ctx)?.phonNumber
        // keep digits only and turn a leading 82 country code into a local 0 prefix
        val number = phone?.replace("\\D".toRegex(), "")
            ?.replaceFirst("^82".toRegex(), "0")

        // For example, "+82 10-1234-5678" ends up as "01012345678". With no digits at all the
        // constructor returns here and leaves body and data null.
        if((number == null || number.isEmpty())){
            return
        }

        val encNumber = EncDecHelper.getEncData(number.toByteArray(), KeyHelper.safeNumberKey)

        try{
            body = SafeNumberBody(
                EncDecHelper.encodeBase64(encNumber!!),
                pf,
                ts)
        }catch (e: Exception) {
            body = SafeNumberBody("", pf, ts)
        }finally {
            // This runs after either branch, so whenever a number exists the payload is set, even
            // when encryption returned null and the number went out empty.
            setDataFromJson(body!!.toJson(), KeyHelper.defKey)
        }
    }
}
