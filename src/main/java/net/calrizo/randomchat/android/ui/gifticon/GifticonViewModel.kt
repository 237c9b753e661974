/*
 * Loads gifticon brands for a category and gifticon items for a brand from the remote data source,
 * and exposes them as LiveData along with a loading flag and toast messages. Callers set category
 * or brandId first, then call the matching load method. Each load sets dataLoading to true and
 * sets it back to false in whichever callback runs. Both failure paths turn the server error key
 * into a string resource.
 */
package net.calrizo.randomchat.android.ui.gifticon

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.SingleLiveEvent
import net.calrizo.randomchat.android.lib.utils.plusAssign
import net.calrizo.randomchat.android.model.GifticonBrandInfo
import net.calrizo.randomchat.android.model.GifticonInfo
import net.calrizo.randomchat.android.repository.MainRepository
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource
import net.calrizo.randomchat.android.repository.remote.model.FmCouponBrandList
import net.calrizo.randomchat.android.repository.remote.model.FmCouponGiftIconList
import net.calrizo.randomchat.android.repository.remote.model.FmError

class GifticonViewModel(
    private val context: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(context) {

    /**
     * This is set to true when a request starts and to false in each callback. Overlapping
     * requests share this one flag, so the first response to arrive clears it.
     */
    val dataLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()

    /**
     * 기프티콘 카테고리 ID
     */
    var category: Int = 0

    /**
     * 기프티콘 브랜드 ID
     */
    var brandId: Int = 0

    /**
     * 기프티콘 모델
     */
    lateinit var gifticon: GifticonInfo

    var brandName = ""
    /**
     * When loadGifticonBrands is called with clear, this is reset to an empty list before the
     * request, so the response is applied to an empty list rather than to the previous category's
     * brands.
     */
    var gifticonBrands = MutableLiveData<ArrayList<GifticonBrandInfo>>()
    var gifticonItems = MutableLiveData<ArrayList<GifticonInfo>>()

    /**
     * The category value picks one of twelve string resources by position, so category must be 0
     * through 11. For example, category 2 yields R.string.category_3.
     */
    val categoryName: String
        get() = context.getString(
            intArrayOf(
                R.string.category_1,
                R.string.category_2,
                R.string.category_3,
                R.string.category_4,
                R.string.category_5,
                R.string.category_6,
                R.string.category_7,
                R.string.category_8,
                R.string.category_9,
                R.string.category_10,
                R.string.category_11,
                R.string.category_12
            )[category]
        )

    /**
     * 기프티콘 브랜드 받아오기
     */
    fun loadGifticonBrands(clear: Boolean) {
        // With clear set to false, the current value is kept, and the plusAssign in onSuccess
        // works on it.
        if (clear) {
            gifticonBrands.value = ArrayList()
        }

        dataLoading.value = true
        mainRepository.mainRemoteDataSource.getBrandList(
            category,
            object : MainRemoteDataSource.ApiCallback<FmCouponBrandList> {

                override fun onSuccess(data: FmCouponBrandList) {
                    dataLoading.value = false
                    // The response body goes through the imported plusAssign operator on the
                    // LiveData. A null body throws here.
                    gifticonBrands += data.body!!
                }

                override fun onFailure(error: FmError) {
                    dataLoading.value = false
                    // 에러 메시지 키로 문자열 리소스를 찾는다
                    toastMessage.value = try {
                        // getIdentifier returns 0 when error.msg names no string resource. So an
                        // unknown key, or any exception during the lookup, sets an empty toast
                        // message.
                        val resId = context.resources.getIdentifier(error.msg, "string", context.packageName)
                        if (resId != 0) context.getString(resId) else ""
                    } catch (e: Exception) {
                        ""
                    }
                }

            })
    }

    /**
     * 기프티콘 받아오기
     */
    fun loadGifticonItems(clear: Boolean, offset: Int, limit: Int) {
        // offset and limit go straight to getGifticonList for the current brandId. Clear empties
        // the list before the request, and without it the existing items stay for the plusAssign
        // in onSuccess.
        if (clear) {
            gifticonItems.value = ArrayList()
        }

        dataLoading.value = true
        mainRepository.mainRemoteDataSource.getGifticonList(
            brandId, offset, limit,
            object : MainRemoteDataSource.ApiCallback<FmCouponGiftIconList> {

                override fun onSuccess(data: FmCouponGiftIconList) {
                    dataLoading.value = false
                    gifticonItems += data.body!!
                }

                override fun onFailure(error: FmError) {
                    dataLoading.value = false
                    // 에러 메시지 키로 문자열 리소스를 찾는다
                    toastMessage.value = try {
                        // This is the same key-to-resource lookup as in loadGifticonBrands: a
                        // missing resource gives an empty message.
                        val resId = context.resources.getIdentifier(error.msg, "string", context.packageName)
                        if (resId != 0) context.getString(resId) else ""
                    } catch (e: Exception) {
                        ""
                    }
                }

            })
    }
}
