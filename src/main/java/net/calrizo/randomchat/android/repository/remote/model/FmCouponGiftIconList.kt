/*
 * Wraps the gifticon list under key gifticons; body stays null when absent.
 */
package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName

import net.calrizo.randomchat.android.model.GifticonInfo

class FmCouponGiftIconList : FmResponse() {
    @SerializedName("gifticons")
    var body: List<GifticonInfo>? = null
}
