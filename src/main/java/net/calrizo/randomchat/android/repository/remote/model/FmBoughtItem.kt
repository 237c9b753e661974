package net.calrizo.randomchat.android.repository.remote.model

/**
 * JSON keys must equal these property names exactly; a renamed property is never filled and reads
 * 0.
 */
class FmBoughtItem (
    val FreePoint: Int,
    val GenderItemTimeSec: Long,
    val DistanceItemTimeSec: Long,
    val ShowDistanceItemTimeSec: Long,
    val SoundItemTimeSec: Long
): FmResponse()
