package net.calrizo.randomchat.android.repository.remote.model

/**
 * Holds only the free balance, read from the key "FreePoint" as written.
 */
class FmPoint(
    val FreePoint: Int,
): FmResponse()
