package net.calrizo.randomchat.android.repository.remote.model

import net.calrizo.randomchat.android.model.HistoryInfo

/**
 * Treat a null HistoryList the same as an empty one.
 */
class FmPointHistory(
    val HistoryList: List<HistoryInfo>?,
) : FmResponse()
