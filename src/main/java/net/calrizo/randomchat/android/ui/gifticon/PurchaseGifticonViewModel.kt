/*
 * Sends a gifticon purchase request for the current user and reports the outcome through LiveData.
 * On success it stores the returned free point balance in MyInfo and fires purchasedEvent. On
 * failure it turns the server error key into a toast message. gifticon must be assigned before
 * purchase is called.
 */
package net.calrizo.randomchat.android.ui.gifticon

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import net.calrizo.randomchat.android.lib.SingleLiveEvent
import net.calrizo.randomchat.android.model.GifticonInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.repository.MainRepository
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource
import net.calrizo.randomchat.android.repository.remote.model.FmError
import net.calrizo.randomchat.android.repository.remote.model.FmPoint

class PurchaseGifticonViewModel(
    private val context: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(context) {

    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()
    val purchasedEvent = SingleLiveEvent<Any>()

    /**
     * 기프티콘 정보
     */
    lateinit var gifticon: GifticonInfo

    /**
     * @param phoneNumber 수신자 전화번호
     */
    fun purchase(phoneNumber: String) {
        dataLoading.value = true
        // MyInfo.userId identifies the buyer, gifticon.id the item, and phoneNumber the recipient.
        mainRepository.mainRemoteDataSource.requestGifticon(MyInfo.userId, gifticon.id, phoneNumber,
            object : MainRemoteDataSource.ApiCallback<FmPoint> {
                override fun onSuccess(data: FmPoint) {
                    // The shared MyInfo.point is replaced with freePoint from the response before
                    // the loading flag clears and the event fires.
                    MyInfo.point = data.freePoint
                    dataLoading.value = false
                    purchasedEvent.call()
                }

                override fun onFailure(error: FmError) {
                    dataLoading.value = false
                    // 에러 메시지 키로 문자열 리소스를 찾는다
                    toastMessage.value = try {
                        // If no string resource matches the error key, or the lookup throws, the
                        // toast message is empty.
                        val resId = context.resources.getIdentifier(error.msg, "string", context.packageName)
                        if (resId != 0) context.getString(resId) else ""
                    } catch (e: Exception) {
                        ""
                    }
                }

            })
    }
}
