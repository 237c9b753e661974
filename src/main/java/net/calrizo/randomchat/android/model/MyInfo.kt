/*
 * Holds the current user's profile as a singleton built on UserInfo and filled from a server user
 * record by transform. Item timers hold remaining seconds as of the sync, transform stamps
 * updatedTime in epoch seconds, and each validity check subtracts the seconds elapsed since then.
 * Bindable values tell data binding about changes through numeric property ids.
 */
package net.calrizo.randomchat.android.model

import androidx.databinding.Bindable
import java.util.Date
import kotlin.math.abs
import net.calrizo.randomchat.android.repository.remote.model.FmUserInfo

object MyInfo : UserInfo() {
    var status: Int = 0
    var blockCount = 0
    var connectDelaySec = 2

    var checkIn = 0

    ///////// ITEM /////////
    var genderItem = -1
    var genderItemTime: Long = 0
    val genderItemPoint = 1000

    var intervalItem = -1
    var intervalItemTime: Long = 0
    val intervalItemPoint = 3000

    var showDistanceItemTime: Long = 0
    val showDistItemPoint = 2000

    var soundItemTime: Long = 0
    val soundItemPoint = 700

    var sharePoint = 0

    var updatedTime = 0L   //item validate check time(sec)
////////////////////////////////////////////


    var isDirectChargeEnable = false
    @get:Bindable
    var audioChargePoint = 0
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(8)
        }
    var directChargeSetting: DirectChargeSetting? = null
    val isDirectChargeVisible
        get() = directChargeSetting?.usage == "Y"
    var directChargeItems: Array<DirectChargeItem>? = null
    var needNiceAuth = true
    var gifticonVisible: Boolean = false

    fun transform(user: FmUserInfo) {
        userId = user.id
        gender = user.gender
        genderChangeCount = user.genderChangeCount
        genderItemTime = user.genderItemTimeSec
        intervalItemTime = user.distanceItemTimeSec
        showDistanceItemTime = user.showDistanceItemTimeSec
        soundItemTime = user.soundItemTimeSec
        // Stamps the sync moment so that later checks can measure elapsed seconds against the item
        // times above.
        updatedTime = Date().time / 1000
        point = user.freePoint
        status = user.status
        blockCount = user.blockCount
        checkIn = user.checkIn
        connectDelaySec = user.connectDelaySec
        sharePoint = user.sharePoint
        isDirectChargeEnable = user.direct == 1
        // Auth is needed unless adultAuth is exactly true, so null counts as not authenticated.
        needNiceAuth = user.adultAuth != true
        directChargeSetting = user.directChargeSetting
        directChargeItems = user.directChargeItems
        gifticonVisible = user.gifticonVisible ?: false
    }

    fun getUsingGenderItem(): Int {
        return if (isGenderItemValid()) genderItem else -1
    }

    fun isGenderItemValid(): Boolean {
        // Remaining seconds minus elapsed seconds: with genderItemTime 600 and 100 seconds since
        // updatedTime, 500 > 0, so the item is valid.
        return genderItemTime - abs(Date().time / 1000 - updatedTime) > 0
    }

    fun isIntervalItemValid(): Boolean {
        return intervalItemTime - abs(Date().time / 1000 - updatedTime) > 0
    }

    fun isShowDistItemValid(): Boolean {
        return showDistanceItemTime - abs(Date().time / 1000 - updatedTime) > 0
    }

    @Bindable
    fun isAnyItemValid() = (abs(Date().time / 1000 - updatedTime).let {
        genderItemTime > it || intervalItemTime > it || showDistanceItemTime > it
    })

    fun isSoundItemValid(): Boolean {
        return true
    }

}
