/*
 * Reply holding one integer read from the JSON key FreePoint.
 */
package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName

class FmPoint(
    @SerializedName("FreePoint") val freePoint: Int,
): FmResponse()
