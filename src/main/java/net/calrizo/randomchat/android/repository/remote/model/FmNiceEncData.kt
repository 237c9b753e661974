/*
 * Reply carrying a single string, encData, as an FmResponse.
 */
package net.calrizo.randomchat.android.repository.remote.model

class FmNiceEncData(
    val encData: String
): FmResponse()
