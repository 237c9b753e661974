package net.calrizo.randomchat.android.repository.remote.model

/**
 * PurchasePoint may be absent and then reads null. FreePoint is a plain Int and reads 0 instead.
 */
class FmBoughtPoint(
    val FreePoint: Int,
    val PurchasePoint: Int?
): FmResponse()
