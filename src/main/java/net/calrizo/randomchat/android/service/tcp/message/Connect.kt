/*
 * Builds the connect message sent to the server. Construction gathers device, network, app
 * version, locale and MyInfo settings into a ConnectBody, then stores that body's JSON in data
 * with KeyHelper.defKey. Because body itself is @Transient, Gson sends only data.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.lib.utils.AppUtil
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.MyInfo

class Connect : Message {
    @Transient
    val body: ConnectBody

    constructor(ctx: Context, bFirstConnect: Boolean, bForceConnect: Boolean) : super("connect") {
        val deviceInfo = DeviceInfo.getInstance(ctx)
        val network = PhoneUtil.getNetworkType(ctx)
        val canCallInt = if (PhoneUtil.isCanCall) 1 else 0
        val versionName = AppUtil.getVersionName(ctx)
        val versionCode = AppUtil.getVersionCode(ctx)
        val country = PhoneUtil.languageCode
        val language = SettingUtil.getLanguage(ctx)
        with(MyInfo) {
            // Each !! throws NullPointerException if a device info value or the network type is
            // missing, so the message cannot be built without them. Flags go out as ints: true
            // becomes 1 and false 0, and an item that is not valid is sent as -1, so an invalid
            // interval item sends intervalItem -1.
            body = ConnectBody(
                pclass = 0,
                path = "w",
                dbid = userId,
                osv = deviceInfo.osv,
                iid = deviceInfo.iid!!,
                sid = deviceInfo.sid!!,
                aid = deviceInfo.aid!!,
                manufacturer = deviceInfo.manufacturer!!,
                model = deviceInfo.model!!,
                network = network!!,
                call = canCallInt,
                version = versionName,
                versionCode = versionCode.toString(),
                country = "KR",
                langOrigin = country,
                lang = language,
                server = country,
                pf = pf,
                ts = ts,
                email = PhoneUtil.getAccount(ctx),
                gender = MyInfo.gender,
                intervalItem = if (MyInfo.isIntervalItemValid()) MyInfo.intervalItem else -1,
                genderItem = MyInfo.getUsingGenderItem(),
                showDistItem = if (MyInfo.isShowDistItemValid()) 1 else -1,
                longitude = MyInfo.longitude.toFloat(),
                latitude = MyInfo.latitude.toFloat(),
                firstConnect = if (bFirstConnect) 1 else 0,
                forceConnect = if (bForceConnect) 1 else 0,
                blockCount = MyInfo.blockCount
            )
        }
        // Uses the same key that the receiving classes pass to getJsonFromData.
        setDataFromJson(body.toJson(), KeyHelper.defKey)
    }
}
