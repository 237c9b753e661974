package net.calrizo.randomchat.android.repository.remote.model

import net.calrizo.randomchat.android.model.DirectChargeItem
import net.calrizo.randomchat.android.model.DirectChargeSetting

/**
 * Keys match these names exactly. The nullable fields may be absent from the reply. Direct and
 * isFirstSignup are var so they can be changed after parsing.
 */
class FmUserInfo(
    val Id: Int,
    val Gender: Int,
    val GenderChangeCount: Int,
    val FreePoint: Int,
    val GenderItemTimeSec: Long,
    val DistanceItemTimeSec: Long,
    val ShowDistanceItemTimeSec: Long,
    val SoundItemTimeSec: Long,
    val AdultAuth: Boolean?,
    val Status: Int = 0,
    val Longitude: Double,
    val Latitude: Double,
    val BlockCount: Int,
    val CheckIn: Int,
    val Alarm: Int,
    val ConnectDelaySec: Int,
    val SharePoint: Int,
    val AfterPoint: Int,
    var Direct: Int,
    var isFirstSignup: Boolean?,
    val DirectChargeSetting: DirectChargeSetting?,
    val DirectChargeItems: Array<DirectChargeItem>?,
    val GifticonVisible: Boolean?
): FmResponse()
