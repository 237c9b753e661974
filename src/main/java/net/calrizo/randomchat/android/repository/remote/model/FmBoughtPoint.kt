/*
 * Holds point counts after a purchase; PurchasePoint may be absent, leaving null.
 */
package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName

class FmBoughtPoint(
    @SerializedName("FreePoint") val freePoint: Int,
    @SerializedName("PurchasePoint") val purchasePoint: Int?
): FmResponse()
