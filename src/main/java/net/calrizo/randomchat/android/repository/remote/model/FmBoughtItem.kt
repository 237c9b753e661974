package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are the @SerializedName names exactly; a key under another name is never filled and
 * reads 0.
 */
class FmBoughtItem (
    @SerializedName("FreePoint") val freePoint: Int,
    @SerializedName("GenderItemTimeSec") val genderItemTimeSec: Long,
    @SerializedName("DistanceItemTimeSec") val distanceItemTimeSec: Long,
    @SerializedName("ShowDistanceItemTimeSec") val showDistanceItemTimeSec: Long,
    @SerializedName("SoundItemTimeSec") val soundItemTimeSec: Long
): FmResponse()
