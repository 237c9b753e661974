/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, and Retrofit generates
 * the implementation. Each method returns an unexecuted Call whose response body is converted into
 * one of the Fm model types. Most methods POST form-urlencoded fields, one ask overload posts
 * multipart parts, and getConf is a GET with query parameters. Every path starts with a slash, so
 * Retrofit resolves it against the base URL's host and drops any path the base URL carries.
 */
package net.calrizo.randomchat.android.repository.remote

import androidx.annotation.Nullable

import net.calrizo.randomchat.android.repository.remote.model.FmBoughtItem
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtPoint
import net.calrizo.randomchat.android.repository.remote.model.FmConf
import net.calrizo.randomchat.android.repository.remote.model.FmCouponBrandList
import net.calrizo.randomchat.android.repository.remote.model.FmCouponGiftIconList
import net.calrizo.randomchat.android.repository.remote.model.FmPoint
import net.calrizo.randomchat.android.repository.remote.model.FmPointHistory
import net.calrizo.randomchat.android.repository.remote.model.FmResponse
import net.calrizo.randomchat.android.repository.remote.model.FmUserInfo

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Each returned Call can be executed or enqueued only once; to send the same request again, use
 * clone().
 */
interface Api {

    @FormUrlEncoded
    @POST("/api/v2/user/login")
    fun login(@Field("DeviceId") @Nullable deviceId: String?,
              @Field("DeviceToken") @Nullable deviceToken: String?): Call<FmUserInfo>

    // Same endpoint as verifyPhoneNumber: resending the code re-runs phone verification
    @FormUrlEncoded
    @POST("/api/v2/safenumber/verifyPhone")
    fun resendPhoneAuthCode(@Field("UserId") userId: Int,
                            @Field("PhoneNumber") phoneNumber: String): Call<FmResponse>

    /**
     * Gender is sent as a bare integer, and the answer is the generic FmResponse rather than a
     * refreshed FmUserInfo.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/setGender")
    fun setGender(@Field("UserId") userId: Int,
                  @Field("Gender") gender: Int): Call<FmResponse>

    @FormUrlEncoded
    @POST("/api/v2/user/signup")
    fun signUp(@Field("Phone") @Nullable phoneNumber: String,
               @Field("DeviceId") @Nullable deviceId: String?,
               @Field("DeviceToken") @Nullable deviceToken: String?,
               @Field("Sex") sex: Int,
               @Field("ReferrerPath") referrerPath: String,
               @Field("ReferrerUID") referrerUid: String): Call<FmUserInfo>

    @FormUrlEncoded
    @POST("/api/v2/safenumber/verifyPhone")
    fun verifyPhoneNumber(@Field("UserId") userId: Int,
                          @Field("PhoneNumber") phoneNumber: String): Call<FmResponse>

    /**
     * Code is a String, so leading zeros in the entered code are kept.
     */
    @FormUrlEncoded
    @POST("/api/v2/safenumber/verifyPhoneAuthCode")
    fun verifyPhoneAuthCode(@Field("UserId") userId: Int,
                            @Field("PhoneNumber") phoneNumber: String,
                            @Field("Code") code: String): Call<FmResponse>

    /**
     * Returns FmBoughtPoint, the same model as the purchase endpoints, so a check-in result is
     * read like a point purchase.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/checkin")
    fun checkin(@Field("UserId") userId: Int): Call<FmBoughtPoint>

    /**
     * itemType is passed through as an integer, and the result is an FmBoughtItem, the same model
     * buySoundItemFree returns.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/buyUserItem")
    fun buyUserItem(@Field("UserId") userId: Int,
                    @Field("ItemType") itemType: Int): Call<FmBoughtItem>

    @FormUrlEncoded
    @POST("/api/v2/user/buySoundItemFree")
    fun buySoundItemFree(@Field("UserId") userId: Int): Call<FmBoughtItem>

    @Multipart
    @POST("/api/v2/user/ask")
    fun ask(@Part("UserId") userId: RequestBody,
            @Part("Category") category: RequestBody,
            @Part("Content") content: RequestBody,
            @Part("TargetId") targetId: RequestBody,
            @Part image: MultipartBody.Part): Call<FmResponse>

    /**
     * Form-encoded overload with the same fields and path but no image. Kotlin picks between the
     * two overloads by argument types.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/ask")
    fun ask(@Field("UserId") userId: Int,
            @Field("Category") category: Int,
            @Field("Content") content: String,
            @Field("TargetId") targetId: Int): Call<FmResponse>

    /**
     * deviceToken is nullable, and when it is null Retrofit leaves the field out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/setDeviceToken")
    fun setDeviceToken(@Field("UserId") userId: Int,
                       @Field("DeviceToken") deviceToken: String?): Call<FmResponse>

    /**
     * Identifies the caller by DeviceId, unlike most methods here, which send UserId. Coordinates
     * are form-encoded in their toString form, so 37.5 is sent as "37.5".
     */
    @FormUrlEncoded
    @POST("/api/v2/user/setLocation")
    fun setLocation(@Field("DeviceId") deviceId: String?,
                    @Field("Latitude") latitude: Double,
                    @Field("Longitude") longitude: Double): Call<FmResponse>

    /**
     * Paged by Offset and Limit, for example offset 20 with limit 20 for the second page of twenty
     * entries.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/getPointHistory")
    fun getPointHistory(@Field("UserId") userId: Int,
                        @Field("Offset") offset: Int,
                        @Field("Limit") limit: Int): Call<FmPointHistory>

    /**
     * Sends Name and Phone with integer Money and Point amounts, and returns FmBoughtPoint like
     * the store callbacks below.
     */
    @FormUrlEncoded
    @POST("/api/v2/purchase/registerDirect")
    fun registerDirect(@Field("UserId") userId: Int,
                       @Field("Name") name: String,
                       @Field("Phone") phoneNumber: String,
                       @Field("Money") money: Int,
                       @Field("Point") point: Int): Call<FmBoughtPoint>

    /**
     * Forwards productId, purchaseData and signature as plain form strings, and the path is used
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/inapPurcaseCallback")
    fun inapPurcaseGoogleCallback(@Field("UserId") userId: Int,
                                  @Field("ProductId") productId: String,
                                  @Field("PurchaseData") purchaseData: String,
                                  @Field("DataSignature") signature: String): Call<FmBoughtPoint>

    /**
     * Same pattern for a second store, sending AppId, TransactionId and ReceiptData in place of a
     * signature.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/inapPurcaseOneStoreCallback")
    fun inapPurcaseOneStoreCallback(@Field("UserId") userId: Int,
                                    @Field("AppId") appId: String,
                                    @Field("TransactionId") transactionId: String,
                                    @Field("ReceiptData") receiptData: String): Call<FmBoughtPoint>

    /**
     * The gifticon endpoints use lowercase field names, unlike the capitalized names above, so
     * each name must be copied exactly.
     */
    @FormUrlEncoded
    @POST("/api/v2/gifticon/getBrandList")
    fun getBrandList(@Field("category") category: Int): Call<FmCouponBrandList>

    /**
     * Paged by offset and limit within a single brand_id.
     */
    @FormUrlEncoded
    @POST("/api/v2/gifticon/getGifticonList")
    fun getGifticonList(@Field("brand_id") brandId: Int,
                        @Field("offset") offset: Int,
                        @Field("limit") limit: Int): Call<FmCouponGiftIconList>

    /**
     * Posts uid, gid and phone_number, and answers with FmPoint, as the two gift point calls below
     * do.
     */
    @FormUrlEncoded
    @POST("/api/v2/gifticon/requestGifticon")
    fun requestGifticon(@Field("uid") userId: Int,
                        @Field("gid") gid: Int,
                        @Field("phone_number") phoneNumber: String): Call<FmPoint>

    /**
     * recvGiftPoint and sendGiftPoint send identical uid, point and type fields and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/recvGiftPoint")
    fun recvGiftPoint(@Field("uid") uid: Int,
                      @Field("point") point: Int,
                      @Field("type") type: Int): Call<FmPoint>

    @FormUrlEncoded
    @POST("/api/v2/user/sendGiftPoint")
    fun sendGiftPoint(@Field("uid") uid: Int,
                      @Field("point") point: Int,
                      @Field("type") type: Int): Call<FmPoint>

    /**
     * The only GET here. All six arguments go into the query string, and Retrofit URL-encodes the
     * string values lang, package and appPath.
     */
    @GET("/api/v2/conf")
    fun getConf(@Query("call") call: Int,
                @Query("lang") lang: String,
                @Query("package") packageName: String,
                @Query("version") version: Int,
                @Query("appClass") appClass: Int,
                @Query("appPath") appPath: String): Call<FmConf>

}
