/*
 * Wraps the gifticon brand list under key brands; body stays null when absent.
 */
package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName

import net.calrizo.randomchat.android.model.GifticonBrandInfo

class FmCouponBrandList : FmResponse(){
    @SerializedName("brands")
    var body: List<GifticonBrandInfo>? = null
}
