/*
 * Runs each backend request through the injected Api and reports the result to an ApiCallback.
 * Each public method gets a Retrofit Call from the Api, launches a coroutine on this object's
 * scope, and passes the call to executeApi. executeApi enqueues the call and turns the response
 * into either onSuccess or onFailure with an FmError. A single shared instance is built through
 * getInstance. Three methods also return their Call, which the caller can cancel. The others
 * return nothing.
 */
package net.calrizo.randomchat.android.repository.remote

import androidx.annotation.VisibleForTesting
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtItem
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtPoint
import net.calrizo.randomchat.android.repository.remote.model.FmConf
import net.calrizo.randomchat.android.repository.remote.model.FmCouponBrandList
import net.calrizo.randomchat.android.repository.remote.model.FmCouponGiftIconList
import net.calrizo.randomchat.android.repository.remote.model.FmError
import net.calrizo.randomchat.android.repository.remote.model.FmPoint
import net.calrizo.randomchat.android.repository.remote.model.FmPointHistory
import net.calrizo.randomchat.android.repository.remote.model.FmResponse
import net.calrizo.randomchat.android.repository.remote.model.FmUserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainRemoteDataSource(private val remoteApi: Api) : CoroutineScope {
    companion object {
        /**
         * Volatile makes an assignment done inside the synchronized block visible to threads that
         * read instance outside the lock.
         */
        @Volatile private var instance: MainRemoteDataSource? = null
        @JvmStatic
        fun getInstance(remoteApi: Api): MainRemoteDataSource {
            if (instance == null) {
                synchronized(MainRemoteDataSource::class.java) {
                    if (instance == null) instance = MainRemoteDataSource(remoteApi)
                }
            }

            return instance!!
        }
        /**
         * Drops the shared instance so the next getInstance builds a new one around the Api it is
         * given.
         */
        @VisibleForTesting fun clearInstance() { instance = null }
    }

    /**
     * Every launch runs on Dispatchers.Default as a child of mainJob. mainJob is declared below
     * this getter, but the getter is only read when launch is called, after construction, so
     * mainJob is set by then.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + mainJob
    private val mainJob = Job()

    /**
     * For each request executeApi calls exactly one of these, from the thread Retrofit uses for
     * callbacks, not from the launching coroutine.
     */
    interface ApiCallback<T> {
        fun onFailure(error: FmError)
        fun onSuccess(response: T)
    }



    /**
     * isCanCalling is sent as 1 for true and 0 for false. The Call is built before launch, so the
     * returned object is the same one executeApi enqueues.
     */
    fun loadConfig(lang: String, isCanCalling : Boolean, packageName: String, versionCode: Int, appClass: Int, appPath: String,callback : ApiCallback<FmConf>) : Call<FmConf> {
        var resp1 : Call<FmConf> = remoteApi.getConf(if(isCanCalling) 1 else 0, lang, packageName, versionCode, appClass, appPath)
        launch {
            executeApi(resp1, callback)
        }
        return resp1
    }

    /**
     * Like loadConfig, returns the Call it enqueues. The four store-receipt values are passed to
     * the Api unchanged.
     */
    fun boughtPointInOnsStore(userId : Int, appId : String, transactionId : String, receiptData: String, callback: ApiCallback<FmBoughtPoint>) : Call<FmBoughtPoint> {
        var res : Call<FmBoughtPoint> = remoteApi.inapPurcaseOneStoreCallback(userId, appId, transactionId, receiptData)
        launch{
            executeApi(res, callback)
        }
        return res
    }

    fun boughtPointInGoogleStore(userId: Int,strProductId : String,strPurchaseData : String,strDataSignature : String, callback: ApiCallback<FmBoughtPoint>) : Call<FmBoughtPoint> {
        var res : Call<FmBoughtPoint> = remoteApi.inapPurcaseGoogleCallback(userId, strProductId, strPurchaseData, strDataSignature)
        launch{
            executeApi(res, callback)
        }
        return res
    }

    /**
     * From here on, the Call is built inside the coroutine. These methods return nothing, and the
     * callback is the only way to see the outcome.
     */
    fun registerDirect(userId: Int,name : String,phone :String, money: Int, point : Int, callback: ApiCallback<FmBoughtPoint>){
        launch{
            var res: Call<FmBoughtPoint> = remoteApi.registerDirect(userId, name, phone, money, point)
            executeApi(res, callback)
        }
    }

    fun login(deviceId : String, deviceToken : String,callback : ApiCallback<FmUserInfo>){
        launch{
            var res : Call<FmUserInfo> = remoteApi.login(deviceId, deviceToken)
            executeApi(res, callback)
        }
    }

    fun signUp(phoneNumber : String,deviceId:String,deviceToken : String, gender: Int, referrerPath : String,
               referrerUID: String,callback : ApiCallback<FmUserInfo>){
        launch{
            var res : Call<FmUserInfo> = remoteApi.signUp(phoneNumber, deviceId, deviceToken, gender, referrerPath, referrerUID)
            executeApi(res, callback)
        }
    }

    /**
     * Form-field version of the feedback request. The overload below sends the same fields as
     * RequestBody parts plus a file part.
     */
    fun sendFeedBack(userId : Int, type : Int, content : String,targetId : Int, callback: ApiCallback<FmResponse>){
        launch{
            var res : Call<FmResponse> = remoteApi.ask(userId, type, content, targetId)
            executeApi(res, callback)
        }
    }
    /**
     * The caller must build each RequestBody and the MultipartBody.Part itself. This method only
     * forwards them.
     */
    fun sendFeedBack(userId : RequestBody, type : RequestBody, content : RequestBody, targetId : RequestBody,file: MultipartBody.Part, callback: ApiCallback<FmResponse>){
        launch{
            var res : Call<FmResponse> = remoteApi.ask(userId, type, content, targetId, file)
            executeApi(res, callback)
        }
    }

    /**
     * offset and limit are passed through unchecked. Paging through the history is left to the
     * caller.
     */
    fun getPointLog(userId: Int, offset: Int, limit: Int, callback: ApiCallback<FmPointHistory>){
        launch{
            var boughtHistory : Call<FmPointHistory> = remoteApi.getPointHistory(userId, offset, limit)
            executeApi(boughtHistory, callback)
        }
    }

    fun buyRchatItem(userId: Int, type: Int, callback: ApiCallback<FmBoughtItem>){
        launch{
            var resp3 : Call<FmBoughtItem> = remoteApi.buyUserItem(userId, type)
            executeApi(resp3, callback)
        }
    }

    fun buySoundItemFree(userId: Int, callback: ApiCallback<FmBoughtItem>){
        launch{
            var boughtHistory : Call<FmBoughtItem> = remoteApi.buySoundItemFree(userId)
            executeApi(boughtHistory, callback)
        }
    }

    fun verifyPhoneNumber(userId: Int,phoneNumber : String, callback: ApiCallback<FmResponse>) {
        launch{
            val resp = remoteApi.verifyPhoneNumber(userId, phoneNumber)
            executeApi(resp, callback)
        }
    }

    fun resendPhoneAuthCode(userId: Int, phoneNumber: String, callback: ApiCallback<FmResponse>){
        launch {
            val resp = remoteApi.resendPhoneAuthCode(userId, phoneNumber)
            executeApi(resp, callback)
        }
    }

    fun verifyPhoneNumberAuthCode(userId: Int, phoneNumber: String, code: String, callback: ApiCallback<FmResponse>){
        launch{
            val resp = remoteApi.verifyPhoneAuthCode(userId, phoneNumber, code)
            executeApi(resp, callback)
        }
    }

    /**
     * sendGiftPoint and recvGiftPoint take the same arguments and differ only in the Api method
     * they call.
     */
    fun sendGiftPoint(uid: Int, point:Int, type:Int,callback: ApiCallback<FmPoint>){
        launch{
            val resp=remoteApi.sendGiftPoint(uid, point, type)
            executeApi(resp, callback)
        }
    }

    fun recvGiftPoint(uid: Int, point:Int, type:Int, callback: ApiCallback<FmPoint>){
        launch{
            val resp= remoteApi.recvGiftPoint(uid, point, type)
            executeApi(resp, callback)
        }
    }

    fun checkin(userId: Int, callback: ApiCallback<FmBoughtPoint>){
        launch{
            val resp = remoteApi.checkin(userId)
            executeApi(resp, callback)
        }
    }

    fun setGender(userId: Int, gender: Int, callback: ApiCallback<FmResponse>) {
        launch{
            val resp=remoteApi.setGender(userId, gender)
            executeApi(resp, callback)
        }
    }

    fun getBrandList(category: Int, callback: ApiCallback<FmCouponBrandList>){
        launch{
            val resp=remoteApi.getBrandList(category)
            executeApi(resp, callback)
        }
    }

    /**
     * Same offset and limit paging as getPointLog, scoped to one brandId.
     */
    fun getGifticonList(brandId: Int, offset: Int, limit: Int, callback: ApiCallback<FmCouponGiftIconList>){
        launch{
            val resp=remoteApi.getGifticonList(brandId, offset, limit)
            executeApi(resp, callback)
        }
    }

    fun requestGifticon(userId: Int, gid: Int, phoneNumber: String, callback: ApiCallback<FmPoint>){
        launch{
            val resp=remoteApi.requestGifticon(userId, gid, phoneNumber)
            executeApi(resp, callback)
        }
    }

    // Forwards the Retrofit result to the app's callback.
    private fun <T> executeApi(call: Call<T>, callback: ApiCallback<T>) {
        // enqueue returns at once, so the launching coroutine finishes before any response
        // arrives. The result reaches the callback later through this Callback.
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // A successful status is not enough: a null body is also reported as failure. For
                // example, a 204 with no body becomes onFailure(FmError(204, message)).
                if (response.isSuccessful && body != null) {
                    callback.onSuccess(body)
                } else {
                    // Non-2xx responses carry the HTTP status code and reason message into
                    // FmError.
                    callback.onFailure(FmError(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network and conversion errors have no HTTP status, so they use -1. A null
                // throwable message becomes an empty string.
                callback.onFailure(FmError(-1, t.message ?: ""))
            }
        })
    }


}
