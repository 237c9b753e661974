package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName
import net.calrizo.randomchat.android.model.DirectChargeItem
import net.calrizo.randomchat.android.model.DirectChargeSetting

/**
 * Keys match the @SerializedName names (isFirstSignup its own) exactly. The nullable fields may be
 * absent from the reply. direct and isFirstSignup are var so they can be changed after parsing.
 */
class FmUserInfo(
    @SerializedName("Id") val id: Int,
    @SerializedName("Gender") val gender: Int,
    @SerializedName("GenderChangeCount") val genderChangeCount: Int,
    @SerializedName("FreePoint") val freePoint: Int,
    @SerializedName("GenderItemTimeSec") val genderItemTimeSec: Long,
    @SerializedName("DistanceItemTimeSec") val distanceItemTimeSec: Long,
    @SerializedName("ShowDistanceItemTimeSec") val showDistanceItemTimeSec: Long,
    @SerializedName("SoundItemTimeSec") val soundItemTimeSec: Long,
    @SerializedName("AdultAuth") val adultAuth: Boolean?,
    @SerializedName("Status") val status: Int = 0,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("BlockCount") val blockCount: Int,
    @SerializedName("CheckIn") val checkIn: Int,
    @SerializedName("Alarm") val alarm: Int,
    @SerializedName("ConnectDelaySec") val connectDelaySec: Int,
    @SerializedName("SharePoint") val sharePoint: Int,
    @SerializedName("AfterPoint") val afterPoint: Int,
    @SerializedName("Direct") var direct: Int,
    var isFirstSignup: Boolean?,
    @SerializedName("DirectChargeSetting") val directChargeSetting: DirectChargeSetting?,
    @SerializedName("DirectChargeItems") val directChargeItems: Array<DirectChargeItem>?,
    @SerializedName("GifticonVisible") val gifticonVisible: Boolean?
): FmResponse()
