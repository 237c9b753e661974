/*
 * Reply with the list under key HistoryList, null when the reply omits it.
 */
package net.calrizo.randomchat.android.repository.remote.model

import com.google.gson.annotations.SerializedName
import net.calrizo.randomchat.android.model.HistoryInfo

class FmPointHistory(
    @SerializedName("HistoryList") val historyList: List<HistoryInfo>?,
) : FmResponse()
