/*
 * Drives the home screen of a random chat client. It calls the remote API for login, sign-up,
 * store purchases, item purchases, feedback, point history, check-in and gifts, and writes the
 * results into the shared MyInfo object and into the observable fields and one-shot events the
 * view binds to. As the ConnectionHandler registered on the S2CHandler in onCreate, it receives
 * TCP channel callbacks, keeps connectState and chatListMessage in step with them, and sends
 * outgoing messages through the TCPClient obtained there. A background loop started in onCreate
 * does two jobs until onDestroy cancels it and destroys both singletons: it trims old chat
 * messages and refreshes the item countdowns every second. Audio recording is a small
 * idle/recording/pause state machine with a one-second counter job.
 */
package net.calrizo.randomchat.android.ui.home

import android.app.Application
import android.graphics.Bitmap

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.InviteEvent
import com.crashlytics.android.answers.LoginEvent
import com.crashlytics.android.answers.PurchaseEvent
import com.crashlytics.android.answers.SignUpEvent
import com.orhanobut.logger.Logger

import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.MyApplication
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.FileCacheHelper
import net.calrizo.randomchat.android.lib.SingleLiveEvent
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.HistoryInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.Xconf
import net.calrizo.randomchat.android.repository.MainRepository
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo
import net.calrizo.randomchat.android.repository.local.entities.AnswerInfo
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtItem
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtPoint
import net.calrizo.randomchat.android.repository.remote.model.FmError
import net.calrizo.randomchat.android.repository.remote.model.FmPoint
import net.calrizo.randomchat.android.repository.remote.model.FmPointHistory
import net.calrizo.randomchat.android.repository.remote.model.FmResponse
import net.calrizo.randomchat.android.repository.remote.model.FmUserInfo
import net.calrizo.randomchat.android.service.tcp.ConnectionHandler
import net.calrizo.randomchat.android.service.tcp.S2CHandler
import net.calrizo.randomchat.android.service.tcp.TCPClient
import net.calrizo.randomchat.android.service.tcp.TCPPacket
import net.calrizo.randomchat.android.service.tcp.message.Audio
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Point
import net.calrizo.randomchat.android.service.tcp.message.Print
import net.calrizo.randomchat.android.service.tcp.message.SafeNumber
import net.calrizo.randomchat.android.service.tcp.message.Status
import net.calrizo.randomchat.android.service.tcp.message.Text
import net.calrizo.randomchat.android.ui.base.BaseViewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException

/**
 * Must be added as a lifecycle observer before use, because tcpClient and s2CHandler stay null
 * until the ON_CREATE callback. Until then, connect and send calls do nothing.
 */
class HomeViewModel(
    context: Application,
    private val mainRepository: MainRepository
) : BaseViewModel(context, mainRepository), LifecycleObserver,
    ConnectionHandler {

    companion object {
        private val Tag = HomeViewModel::class.java.name

        private val MyLogger = Logger.t(Tag)

        /**
         * Values kept in connectState. DISCONNECTED is -1, so it is the initial value and stays
         * distinct from CONNECTING (0). ENTER_ROOM is set when a room is entered before a partner
         * is connected.
         */
        const val STATE_CONNECTING = 0
        const val STATE_DISCONNECTED = -1
        const val STATE_ENTER_ROOM = 1
        const val STATE_CONNECTED = 2

        /**
         * Values kept in recordState. The timer job in startAudioRecord only counts seconds while
         * the value is RECORDING.
         */
        const val RECORD_STATE_IDLE = 0
        const val RECORD_STATE_RECORDING = 1
        const val RECORD_STATE_PAUSE = 2
    }

    /**
     * One-shot events the view consumes. onLoginSuccessEvent carries MyInfo.status after login or
     * sign-up, onItemBoughtInShop carries the bought item type, and onPurchaseEndEvent carries the
     * store product id.
     */
    val onLoginSuccessEvent = SingleLiveEvent<Int>()
    val onLoginFailedEvent = SingleLiveEvent<Any>()
    val onSignUpFailedEvent = SingleLiveEvent<Any>()
    val onPointPurchaseEvent = SingleLiveEvent<Any>()
    val onPurchaseEndEvent = SingleLiveEvent<String>()
    val onItemBoughtInShop = SingleLiveEvent<Int>()
    val onToggleSearchView = SingleLiveEvent<Boolean>()
    val onUpdateTheme = SingleLiveEvent<Any>()
    val onUpdateBackground = SingleLiveEvent<Any>()
    val onStopAudioRecordEvent = SingleLiveEvent<Any>()
    val onDisconnectedEvent = SingleLiveEvent<Any>()
    val onConnectedEvent = SingleLiveEvent<Any>()
    val onShowAudioPurchaseEvent = SingleLiveEvent<Audio>()
    val onShowImagePurchaseEvent = SingleLiveEvent<Image>()

    /**
     * Loading flags for login, sign-up and item purchase calls. isDataLoadingError is set to true
     * only by the failure callbacks of login and sign-up.
     */
    val isDataLoadingError = ObservableBoolean(false)
    val dataLoading = ObservableBoolean(false)

    /**
     * Seconds left on each item. The loop in addCheckExpiredTime recomputes them every second from
     * MyInfo and clamps them at 0.
     */
    val showDistItemTimeSec = ObservableInt(0)
    val genderItemTimeSec = ObservableInt(0)
    val intervalItemTimeSec = ObservableInt(0)
    val soundItemTimeSec = ObservableInt(0)

    val statusText = ObservableField<String>("")

    /**
     * Text and visibility of the direct charge event, refreshed by the same per-second loop from
     * MyInfo.directChargeSetting. With no setting, the text becomes null and the visibility false.
     */
    val directChargeEventTimeSec = ObservableField<String>("")
    val directChargeEventVisibility = ObservableField<Boolean>(false)

    // Point History
    val pointHistoryLoading = ObservableBoolean(false)
    val pointHistoryEmpty = ObservableBoolean(false)
    /**
     * Point history pages added up across calls. Its size is used as the offset of the next page
     * request in getPointLog.
     */
    val pointHistory = ObservableArrayList<HistoryInfo>()

    //Database
    val answerList: LiveData<List<AnswerInfo>> = mainRepository.mainLocalDataSource.allAnswerList
    val adminNoteList: LiveData<List<AdminNoteInfo>> =
        mainRepository.mainLocalDataSource.allNoteList
    val lastUnreadAdminNote: LiveData<AdminNoteInfo> =
        mainRepository.mainLocalDataSource.lastUnreadNote

    val recordState = ObservableInt(RECORD_STATE_IDLE)
    val recordingSec = ObservableInt(0)

    val connectState = ObservableInt(STATE_DISCONNECTED)
    /**
     * The TCP message callback and the background expiry loop both trim this list while holding
     * its monitor, and either may run off the main thread.
     */
    var chatListMessage: ObservableList<Message> = ObservableArrayList()

    val connectingAniState = ObservableInt(1)

    //Channel
    var tcpClient: TCPClient? = null
    var s2CHandler: S2CHandler? = null

    /**
     * Seconds the expiry loop has counted since its last trim. The loop trims once the count
     * passes 30, which is every 31 ticks, and then resets it to 0.
     */
    private var chatRemoveSec = 0
    private var expiredRemoveJob: Job? = null

    var recordTimerJob: Job? = null

    /**
     * True for about one second after doConnect starts a connect. It blocks repeated doConnect
     * calls and makes onDisconnectedFromRoom ignore the disconnect a reconnect produces. Both
     * places clear it.
     */
    private var onNewConnectFlag = false

    /**
     * Login
     */
    fun login(deviceId: String?, deviceToken: String?) {
        // Loading is shown until either callback clears it. Null ids are sent as empty strings.
        dataLoading.set(true)
        mainRepository.mainRemoteDataSource.login(
            deviceId ?: "", deviceToken ?: "",
            object : MainRemoteDataSource.ApiCallback<FmUserInfo> {
                override fun onSuccess(response: FmUserInfo) {
                    dataLoading.set(false)
                    isDataLoadingError.set(false)

                    // A reply with a non-positive id counts as a failed login. It raises
                    // onLoginFailedEvent, not the network failure path.
                    if (response.id > 0) {
                        MyInfo.transform(response)

                        // Item choices are restored from local settings after transform has copied
                        // the response into MyInfo.
                        MyInfo.genderItem = SettingUtil.getGenderItem(context)
                        MyInfo.intervalItem = SettingUtil.getIntervalItem(context)

                        // The server location is stored only when no usable local longitude exists
                        // (at most 1.0) and the server latitude is at least 1.0. For example,
                        // local 0.0 with server 37.5 saves the server pair, while local 127.0
                        // keeps the local one.
                        val longitude = SettingUtil.getLongitude(context)
                        if (longitude <= 1.0 && response.latitude >= 1.0) {
                            saveLocation(response.latitude, response.longitude)
                        }

                        if ("W" == "O") {
                            Answers.getInstance().logLogin(
                                LoginEvent()
                                    .putMethod("doLogin")
                                    .putSuccess(true)
                                    .putCustomAttribute("성별", if (MyInfo.gender == 0) "남" else "여")
                            )
                        }
                        onLoginSuccessEvent.value = MyInfo.status
                    } else {
                        onLoginFailedEvent.call()
                    }
                }

                override fun onFailure(error: FmError) {
                    isDataLoadingError.set(true)
                    dataLoading.set(false)
                    if ("W" == "O") {
                        Answers.getInstance().logLogin(
                            LoginEvent()
                                .putMethod("doLogin")
                                .putSuccess(false)
                        )
                    }
                }
            }
        )
    }

    fun signUp(phoneNumber: String?, deviceId: String?, deviceToken: String?, gender: Int,
               referrerPath: String, referrerUID: String) {
        dataLoading.set(true)
        mainRepository.mainRemoteDataSource.signUp(
            phoneNumber ?: "", deviceId ?: "", deviceToken ?: "",
            gender, referrerPath, referrerUID, object : MainRemoteDataSource.ApiCallback<FmUserInfo> {
                override fun onSuccess(response: FmUserInfo) {
                    dataLoading.set(false)
                    isDataLoadingError.set(false)

                    // Referrer values are cleared whenever the server replies, including the
                    // non-positive id case. They are kept when the call itself fails.
                    SettingUtil.setReferrerPath(context, "")
                    SettingUtil.setReferrerUID(context, "")

                    if (response.id > 0) {
                        MyInfo.transform(response)

                        if (referrerPath.isNotEmpty() && "W" == "O") {
                            Answers.getInstance().logInvite(
                                InviteEvent()
                                    .putMethod(referrerPath)
                                    .putCustomAttribute("성별", if (MyInfo.gender == 0) "남" else "여")
                            )
                        }

                        if ("W" == "O") {
                            Answers.getInstance().logSignUp(
                                SignUpEvent()
                                    .putMethod("doRegister")
                                    .putSuccess(true)
                                    .putCustomAttribute("성별", if (MyInfo.gender == 0) "남" else "여")

                            )
                        }
                        response.isFirstSignup == false

                        onLoginSuccessEvent.value = MyInfo.status
                    } else {
                        if ("W" == "O") {
                            Answers.getInstance().logSignUp(
                                SignUpEvent()
                                    .putMethod("doRegister")
                                    .putSuccess(false)
                            )
                        }
                        onSignUpFailedEvent.call()
                        // A reply without a valid id is handled like a server error: the view gets
                        // both the failure event and the generic error toast.
                        toastMessage.value = R.string.common_server_error
                    }
                }

                override fun onFailure(error: FmError) {
                    if ("W" == "O") {
                        Answers.getInstance().logSignUp(
                            SignUpEvent()
                                .putMethod("doRegister")
                                .putSuccess(false)
                        )
                    }
                    toastMessage.value = R.string.common_server_error
                    isDataLoadingError.set(true)
                    dataLoading.set(false)
                    onSignUpFailedEvent.call()
                }
            }
        )
    }

    /**
     * Confirms a store transaction id and receipt with the server. It returns a function that
     * cancels the pending request, so the caller must keep that function to be able to cancel.
     */
    fun purchaseOneStoreItem(p_strTxId: String, p_strReceipt: String): () -> Unit {
        val call =
            mainRepository.mainRemoteDataSource.boughtPointInOnsStore(MyInfo.userId, "ONESTORE_APP_ID", p_strTxId, p_strReceipt, object :
                MainRemoteDataSource.ApiCallback<FmBoughtPoint> {
                override fun onSuccess(response: FmBoughtPoint) {
                    // The balance from the reply replaces MyInfo.point rather than being added to
                    // it.
                    MyInfo.point = response.freePoint
                    toastStrMessage.value = "${response.purchasePoint}포인트를 구매하였습니다."


                    // Looks up an item price for the purchased point amount. Any amount other than
                    // the four listed gives 0, which skips the analytics block below.
                    val item_price = when (response.purchasePoint) {
                        1000 -> 1100

                        5000 -> 5500

                        10500 -> 11000

                        33000 -> 33000

                        else -> 0
                    }
                    if (item_price > 0 && "W" == "O") {
                        Answers.getInstance().logPurchase(
                            PurchaseEvent()
                                .putItemPrice(BigDecimal.valueOf(item_price.toLong()))
                                .putCurrency(Currency.getInstance("KRW"))
                                .putItemName("${response.purchasePoint}Point")
                                .putItemType("onestore")
                                .putSuccess(true)
                        )
                    }

                    onPointPurchaseEvent.call()
                }

                override fun onFailure(error: FmError) {
                    toastStrMessage.value =
                        getErrorString(error)
                }
            })
        // The returned closure captures the call, so invoking it after completion only cancels an
        // already finished request.
        return { call.cancel() }
    }

    /**
     * Same flow as the receipt call above, with a product id, purchase data and signature in place
     * of a transaction id and receipt.
     */
    fun purchaseGoogleItem(strProductId: String, strPurchaseData: String, strDataSignature: String): () -> Unit {
        val call =
            mainRepository.mainRemoteDataSource.boughtPointInGoogleStore(MyInfo.userId, strProductId, strPurchaseData, strDataSignature, object :
                MainRemoteDataSource.ApiCallback<FmBoughtPoint> {
                override fun onSuccess(response: FmBoughtPoint) {
                    MyInfo.point = response.freePoint
                    toastStrMessage.value = "${response.purchasePoint}포인트를 구매하였습니다."

                    val item_price = when (response.purchasePoint) {
                        1000 -> 1100

                        5000 -> 5500

                        10500 -> 11000

                        33000 -> 33000

                        else -> 0
                    }
                    if (item_price > 0 && "W" == "O") {
                        Answers.getInstance().logPurchase(
                            PurchaseEvent()
                                .putItemPrice(BigDecimal.valueOf(item_price.toLong()))
                                .putCurrency(Currency.getInstance("KRW"))
                                .putItemName("${response.purchasePoint}Point")
                                .putItemType("onestore")
                                .putSuccess(true)
                        )
                    }
                    onPointPurchaseEvent.call()
                    // Tells the view the purchase is settled, so it can finish the purchase on its
                    // side.
                    onPurchaseEndEvent.value = strProductId
                }

                override fun onFailure(error: FmError) {
                    // A duplicate-purchase reply also counts as settled, so the view can finish
                    // the purchase here as well. Every other failure only shows the resolved error
                    // text.
                    if(error.msg == "toast_purchase_data_duplicated") {
                        onPurchaseEndEvent.value = strProductId
                    }
                    toastStrMessage.value = getErrorString(error)
                }
            })
        return { call.cancel() }
    }

    /**
     * Item types and their prices: 0 gender, 1 interval, 2 shown distance, 4 sound. Any other
     * type, 3 included, is checked against 1000.
     */
    private fun buyRchatItem(type: Int, onSuccess: (() -> Unit)?) {
        val itemType = type
        val price = when (itemType) {
            0 -> MyInfo.genderItemPoint
            1 -> MyInfo.intervalItemPoint
            2 -> MyInfo.showDistItemPoint
            4 -> MyInfo.soundItemPoint
            else -> 1000
        }

        // With too few points it returns silently: no loading, no toast, and onSuccess is not
        // called, so callers get no signal.
        if (MyInfo.point < price) {
            return
        }

        dataLoading.set(true)
        mainRepository.mainRemoteDataSource.buyRchatItem(
            MyInfo.userId, itemType,
            object : MainRemoteDataSource.ApiCallback<FmBoughtItem> {
                override fun onSuccess(response: FmBoughtItem) {
                    dataLoading.set(false)

                    MyInfo.point = response.freePoint
                    // All four item timers are replaced from the reply, whichever item was bought.
                    // The interval timer takes the reply's distanceItemTimeSec.
                    MyInfo.intervalItemTime = response.distanceItemTimeSec
                    MyInfo.genderItemTime = response.genderItemTimeSec
                    MyInfo.showDistanceItemTime = response.showDistanceItemTimeSec
                    MyInfo.soundItemTime = response.soundItemTimeSec
                    // updatedTime records, in Unix seconds, when the timers were set. The expiry
                    // loop subtracts the time elapsed since then; for example, intervalItemTime
                    // 600 with 45 s elapsed shows 555.
                    MyInfo.updatedTime = Date().time / 1000
                    // the sound item (type 4) does not set the bought flags
                    if (4 != itemType) {
                        SettingUtil.setItemBoughtFlag(context, true)
                        SettingUtil.setItemBuyPopupEnabled(context, true)
                    }

                    onSuccess?.invoke()
                }

                override fun onFailure(error: FmError) {
                    dataLoading.set(false)
                    toastMessage.value = R.string.common_server_error
                }
            }
        )
    }

    /**
     * Sends a direct charge request made of name, phone, amount and points. The reply's freePoint
     * always replaces the balance.
     */
    fun registerDirect(name: String, phone: String, money: Int, point: Int, onSuccess: (() -> Unit)?) {
        mainRepository.mainRemoteDataSource.registerDirect(
            MyInfo.userId, name, phone, money, point,
            object : MainRemoteDataSource.ApiCallback<FmBoughtPoint> {
                override fun onSuccess(response: FmBoughtPoint) {
                    dataLoading.set(false)

                    MyInfo.point = response.freePoint
                    val purchasePoint = response.purchasePoint

                    // A positive purchasePoint means the points were granted at once and raises
                    // onPointPurchaseEvent. Zero or less only confirms the request. A null
                    // purchasePoint shows no toast, but onSuccess still runs.
                    purchasePoint?.let {
                        if (it > 0) {
                            toastStrMessage.value = "무통장 계좌이체로 ${it}포인트를 구매하였습니다."
                            onPointPurchaseEvent.call()
                        } else {
                            toastStrMessage.value = "무통장 계좌이체 요청이 등록되었습니다."
                        }
                    }

                    onSuccess?.invoke()
                }

                override fun onFailure(error: FmError) {
                    // Here the raw server message is shown, not one resolved through
                    // getErrorString.
                    toastStrMessage.value = error.msg
                }
            }
        )
    }

    /**
     * Support View
     */
    fun sendFeedBack(
        type: Int, content: String, file: MultipartBody.Part? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // With an attachment, every field is wrapped as a multipart form part, including the
        // current peer id. Without one, the plain overload is used. Both paths show a toast and
        // call onFinished on success and on failure.
        file?.let {
            val userId = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), MyInfo.userId.toString()
            )
            val typeId = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), type.toString()
            )
            val strContent = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), content
            )
            val peerId = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), GlobalInfo.connectedUserId.toString()
            )

            mainRepository.mainRemoteDataSource.sendFeedBack(userId, typeId, strContent, peerId, it,
                object : MainRemoteDataSource.ApiCallback<FmResponse> {
                    override fun onSuccess(response: FmResponse) {
                        toastMessage.value = R.string.support_view_send_success
                        onFinished?.invoke()
                    }

                    override fun onFailure(error: FmError) {
                        toastMessage.value = R.string.common_network_unknown_error
                        onFinished?.invoke()
                    }
                })
        } ?: mainRepository.mainRemoteDataSource.sendFeedBack(MyInfo.userId, type, content,
            GlobalInfo.connectedUserId, object : MainRemoteDataSource.ApiCallback<FmResponse> {
                override fun onSuccess(response: FmResponse) {
                    toastMessage.value = R.string.support_view_send_success
                    onFinished?.invoke()
                }

                override fun onFailure(error: FmError) {
                    toastMessage.value = R.string.common_network_unknown_error
                    onFinished?.invoke()
                }
            })
    }

    /**
     * Point History
     */
    fun getPointLog(initUpdate: Boolean, onFinished: (() -> Unit)? = null) {
        // The offset is the number of items already loaded, or 0 on a fresh load, and each page
        // holds 60 items. For example, after two full pages the next request starts at 120.
        pointHistoryLoading.set(true)
        val lastItemId = if (initUpdate) 0 else pointHistory.size

        mainRepository.mainRemoteDataSource.getPointLog(MyInfo.userId, lastItemId, 60,
            object : MainRemoteDataSource.ApiCallback<FmPointHistory> {
                override fun onSuccess(response: FmPointHistory) {
                    pointHistoryLoading.set(false)

                    // The list is cleared only when the reply arrives, so the old entries stay
                    // visible during a refresh.
                    if (initUpdate) {
                        pointHistory.clear()
                    }

                    response.historyList?.let {
                        pointHistory.addAll(it)
                    }

                    pointHistoryEmpty.set(pointHistory.isEmpty())
                    // onFinished runs only when a full page of 60 came back, or on failure. A
                    // short or null page means the end, and then the callback is not called.
                    response.historyList?.let {
                        if (it.size >= 60) {
                            onFinished?.invoke()
                        }
                    }
                }

                override fun onFailure(error: FmError) {
                    pointHistoryLoading.set(false)
                    toastMessage.value = R.string.common_network_unknown_error
                    onFinished?.invoke()
                }
            })
    }

    /**
     * Check-in
     */
    fun checkin(onResult: ((String) -> Unit)?) {
        // The reply's purchasePoint is the amount granted and its freePoint the new balance.
        // onResult gets either the message or the resolved error text, which may be empty.
        mainRepository.mainRemoteDataSource.checkin(MyInfo.userId,
            object : MainRemoteDataSource.ApiCallback<FmBoughtPoint> {
                override fun onSuccess(response: FmBoughtPoint) {
                    MyInfo.point = response.freePoint
                    onResult?.invoke("맞춤형 일일 ${response.purchasePoint}포인트 지급되었습니다.")
                }

                override fun onFailure(error: FmError) {
                    onResult?.invoke(getErrorString(error))
                }
            })
    }

    /**
     * Set Gender
     */
    fun setGender(gender: Int, onResult: ((String) -> Unit)?) {
        // MyInfo changes only after the server accepts. genderChangeCount counts the changes
        // accepted in this process.
        mainRepository.mainRemoteDataSource.setGender(MyInfo.userId, gender,
            object : MainRemoteDataSource.ApiCallback<FmResponse> {
                override fun onSuccess(response: FmResponse) {
                    MyInfo.gender = gender
                    MyInfo.genderChangeCount += 1
                    onResult?.invoke("성별을 변경하였습니다.")
                }

                override fun onFailure(error: FmError) {
                    onResult?.invoke(getErrorString(error))
                }
            })
    }

    fun setRealAllAnswerList() {
        mainRepository.mainLocalDataSource.setReadAllAnswer()
    }

    fun isUserConnected(): Boolean {
        return connectState.get() == STATE_CONNECTED
    }

    fun isDisconnected(): Boolean {
        return connectState.get() == STATE_DISCONNECTED
    }

    /**
     * Keeps MyInfo and the persisted settings in step, so a later login reads the same longitude.
     */
    fun saveLocation(latitude: Double, longitude: Double) {
        MyInfo.latitude = latitude
        MyInfo.longitude = longitude

        SettingUtil.saveLocation(context, latitude, longitude)
    }

    fun updateThemeAndFont() {
        onUpdateTheme.call()
    }

    fun updateBackground() {
        onUpdateBackground.call()
    }

    /**
     * Both wrappers react only on success, because buyRchatItem calls nothing back on too few
     * points or on failure.
     */
    fun buyItemOnShop(itemType: Int) {
        buyRchatItem(itemType) {
            onItemBoughtInShop.value = itemType
        }
    }

    fun buyItemOnHome(itemType: Int, onSuccess: (() -> Unit)?) {
        // The caller's callback runs before the toast is posted.
        buyRchatItem(itemType) {
            onSuccess?.invoke()
            toastMessage.value = R.string.connect_popup_buy_item_success
        }
    }

    fun doConnect() {
        // Does nothing without valid user info; the state stays as it was.
        if (!MyInfo.isValid()) {
            return
        }

        // The search view is shown when an interval item is active with a positive interval, or
        // when the distance item is active.
        val hasValidFlag =
            MyInfo.isIntervalItemValid() && MyInfo.intervalItem > 0 || MyInfo.isShowDistItemValid()
        onToggleSearchView.value = hasValidFlag

        // Without such items the connect waits MyInfo.connectDelaySec seconds, otherwise 1 second;
        // connectDelaySec 5 gives 5000 ms. With a valid interval item and intervalItem 0, the
        // delay is 1 second while the search view stays off.
        val reconnectDelayTime =
            if ((!MyInfo.isIntervalItemValid() || MyInfo.intervalItem < 0) && !MyInfo.isShowDistItemValid()) {
                MyInfo.connectDelaySec * 1000
            } else {
                1000 // 1 sec
            }

        // This guard comes after the toggle, so a repeated call within the second still updates
        // onToggleSearchView.
        if (onNewConnectFlag) {
            return
        }

        // The flag is set before the state changes, so a disconnect that this new connect causes
        // is ignored by onDisconnectedFromRoom.
        onNewConnectFlag = true
        connectState.set(STATE_CONNECTING)
        // Clears the guard after one second, whether or not the connect has run by then.
        GlobalScope.launch {
            delay(1000)
            onNewConnectFlag = false
        }
        // forceDisconnect is cleared just before connecting, so any later drop is reported to the
        // view again.
        GlobalScope.launch {
            delay(reconnectDelayTime.toLong())
            GlobalInfo.forceDisconnect = false
            tcpClient?.connect()
        }
    }

    fun doDisconnect() {
        // Marks the disconnect as requested before the socket is closed, so onDisconnectedFromRoom
        // skips onDisconnectedEvent. chatEndTime is in milliseconds.
        GlobalInfo.forceDisconnect = true
        GlobalInfo.chatEndTime = Date().time
        tcpClient?.disconnect()
    }

    /**
     * Every outgoing message passes through here. With no client, the packet is dropped.
     */
    private fun sendMessage(packet: TCPPacket) {
        tcpClient?.write(packet)
    }

    /**
     * Sends a status code to the partner. This class itself sends 1 on connect, 4 and 8 as
     * replies, and 5 and 9 after media arrives.
     */
    fun sendStatusMessage(status: Int) {
        val statusMessage = Status(context, status)
        sendMessage(statusMessage.toTCPPacket())
    }

    fun sendTextMessage(message: String) {
        val textMessage = Text(context, message)
        sendMessage(textMessage.toTCPPacket())
    }

    fun sendPrintMessage(message: String) {
        val printMessage = Print(Text(context, message))
        sendMessage(printMessage.toTCPPacket())
    }

    fun sendSafeNumberMessage() {
        val safeNumberMessage = SafeNumber(context)
        sendMessage(safeNumberMessage.toTCPPacket())
    }

    fun sendImageMessage(bitmap: Bitmap, path: String, uip: Int, point: Int) {
        val imageMessage = Image(context, bitmap, path, uip, point)
        sendMessage(imageMessage.toTCPPacket())
    }

    fun getLastMessageData(): Message? {
        // The list is trimmed from other threads, which is why the read below is guarded and gives
        // null if the last index is gone.
        if (chatListMessage.isEmpty()) return null

        return try {
            chatListMessage[chatListMessage.size - 1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Prefers the cached message file, and only when that yields nothing formats the in-memory
     * list instead. Lines are joined by newlines with none after the last, so three messages give
     * "a\nb\nc".
     */
    fun list2String(): String {
        val data = getListData()
        val buf = StringBuilder()

        if (data == null) {
            for (idx in chatListMessage.indices) {
                val message = chatListMessage[idx]
                buf.append(CommonUtil.message2String(message, context))
                if (idx < chatListMessage.size - 1) {
                    buf.append("\n")
                }
            }
            return buf.toString()
        }

        for (idx in data.indices) {
            val message = data[idx]
            buf.append(message)
            if (idx < data.size - 1) {
                buf.append("\n")
            }
        }
        return buf.toString()
    }

    fun hasImage(): Boolean {
        if (chatListMessage.isEmpty()) return false

        // The early return only covers the empty list; any() alone would also return false there.
        return chatListMessage.any { it.type == "image" }
    }

    /**
     * The fetched value's string form is wrapped in brackets and parsed as a JSON array of
     * objects, each with a "message" field. A missing file, an empty array, bad JSON or a missing
     * field all give null.
     */
    private fun getListData(): ArrayList<String>? {
        val file = FileCacheHelper.fetch(context, "message")
        if (file != null) {
            var arrayStr = file.toString()
            arrayStr = "[$arrayStr]"
            val list = ArrayList<String>()
            try {
                val json = JSONArray(arrayStr)
                if (json.length() == 0) return null

                for (idx in 0 until json.length()) {
                    val obj = json.getJSONObject(idx)
                    val otherMsg = obj.getString("message")
                    list.add(otherMsg)
                }
            } catch (e: JSONException) {
                return null
            }

            return list
        }
        return null
    }

    /**
     * Returns how many of the oldest messages to drop. Server settings replace the defaults unless
     * they are -1; the defaults keep 10 messages by count, drop messages older than 60 s by age,
     * and never leave fewer than 2.
     */
    private fun getListRemoveCount(isChkTime: Boolean): Int {
        if (chatListMessage.isEmpty()) return 0

        val DefDelTime = 60 * 1000.toLong()
        val DefDelCnt = 10
        val DefDoNotDelCnt = 2

        // 삭제될 메시지 여부는 서비스에서 내려받은 값을 사용한다.
        val delTime = if (Xconf.service.msgDelTime == -1L) DefDelTime else Xconf.service.msgDelTime
        val delCount = if (Xconf.service.msgDelCount == -1) DefDelCnt else Xconf.service.msgDelCount
        val doNotDelCount =
            if (Xconf.service.msgDoNotDelCount == -1) DefDoNotDelCnt else Xconf.service.msgDoNotDelCount

        val sz = chatListMessage.size
        // Lists at or below the protected count are never trimmed.
        if (sz <= doNotDelCount) return 0

        val expiredTime = System.currentTimeMillis() - delTime
        var removeCount = 0
        // In count mode it counts from the oldest until only delCount remain; for example, 13
        // messages with delCount 10 gives 3. In time mode it stops at the first message newer than
        // the cut-off, and a message with no ts always counts as removable.
        for (idx in 0 until sz) {
            val mm = chatListMessage[idx]
            if (sz - idx <= delCount && !isChkTime) break
            if (mm.ts != null && expiredTime <= mm.ts!! && isChkTime) break
            removeCount++
        }
        // Then the kept part is raised back to doNotDelCount. For example, in time mode with all 5
        // messages expired the count is 5 and 0 would be kept, so 2 are given back and 3 are
        // removed.
        val revisedRemoveCount = sz - removeCount
        if (revisedRemoveCount < doNotDelCount) {
            removeCount -= doNotDelCount - revisedRemoveCount
        }
        return removeCount
    }

    /**
     * Marks every image in the list as loaded and notifies its bindings. Used when the partner
     * reports status 5.
     */
    private fun setFinishUploadImage() {
        for (obj in chatListMessage) {
            if (obj.type == "image") {
                (obj as Image)?.isLoadFinish = true
                obj.notifyChange()
            }
        }
    }

    /**
     * The audio counterpart, used for status 9. The safe cast means a non-Audio message typed
     * "audio" is only notified.
     */
    private fun setFinishUploadAudio() {
        for (obj in chatListMessage) {
            if (obj.type == "audio") {
                val audio = (obj as? Audio)
                audio?.isLoadFinish = true
                obj.notifyChange()
            }
        }
    }

    /**
     * Finishes both media kinds in one pass. Used for the preparing codes and for the codes that
     * get a reply.
     */
    private fun setFinishUploading() {
        for (obj in chatListMessage) {
            if (obj.type == "audio") {
                val audio = (obj as? Audio)
                audio?.isLoadFinish = true
                obj.notifyChange()
            }

            if (obj.type == "image") {
                (obj as Image)?.isLoadFinish = true
                obj.notifyChange()
            }
        }
    }

    /**
     * Connection Handler.
     */
    override fun onInitChannel() {
        // Stops and releases every audio player before the list is cleared, so no playback
        // outlives its message.
        MyLogger.i("새로운 채널 창조 및 초기화 진행")
        for (obj in chatListMessage) {
            if (obj.type == "audio") {
                (obj as? Audio)?.mediaPlayer?.stop()
                (obj as? Audio)?.mediaPlayer?.release()
                (obj as? Audio)?.isPause = true
                obj.notifyChange()
            }
        }
        chatListMessage.clear()
    }

    /**
     * LiveData values must be set on the main thread, so the event is raised in a Main coroutine
     * while the observable field is set in place. Status 1 then announces this side to the
     * partner.
     */
    override fun onUserConnected() {
        MyLogger.i("새 유저와 연결됨")
        connectState.set(STATE_CONNECTED)
        GlobalScope.launch(Dispatchers.Main) { onConnectedEvent.call() }
        sendStatusMessage(1)
    }

    override fun onEnterNewRoom() {
        MyLogger.i("새 방에 입장 진행함")
        // A room entered before a partner arrives shows ENTER_ROOM. Once the state is CONNECTED, a
        // new room callback leaves it alone.
        if (connectState.get() != STATE_CONNECTED) { // if not connected ...
            connectState.set(STATE_ENTER_ROOM)
            GlobalScope.launch(Dispatchers.Main) { onConnectedEvent.call() }
        }
    }

    override fun onDisconnectedFromRoom() {
        MyLogger.i("연결 종료됨")
        // While a connect is in flight the drop is ignored. Otherwise the state goes to
        // DISCONNECTED and recording stops, and the view is told only when the drop was not
        // requested through doDisconnect.
        if (!onNewConnectFlag) {
            if (!GlobalInfo.forceDisconnect) {
                GlobalScope.launch(Dispatchers.Main) { onDisconnectedEvent.call() }
            }
            connectState.set(STATE_DISCONNECTED)
            cancelAudioRecord()
        }
        // Cleared in every case, so only the first disconnect after a connect is ignored.
        onNewConnectFlag = false
    }

    override fun onStatusChanged(status: Int) {
        MyLogger.i("새로운 상태 메시지 수신")
        // Partner status codes: 1, 2 and 6 show a preparing text; 3 and 7 are answered with 4 and
        // 8; 4 shows the receiving text; 5 and 9 clear the text and finish images or audio. Code 8
        // and unknown codes change nothing.
        when (status) {
            0 -> statusText.set("")
            1 -> {
                statusText.set(context.getString(R.string.activity_chat_preparing_for_text))
                setFinishUploading()
            }
            2 -> {
                statusText.set(context.getString(R.string.activity_chat_preparing_for_image))
                setFinishUploading()
            }
            3 -> {
                sendStatusMessage(4)
                setFinishUploading()
            }
            4 -> {
                statusText.set(context.getString(R.string.activity_chat_receiving_image))
            }
            5 -> {
                statusText.set("")
                setFinishUploadImage()
            }
            6 -> {
                statusText.set(context.getString(R.string.activity_chat_preparing_for_audio))
                setFinishUploading()
            }
            7 -> {
                sendStatusMessage(8)
                setFinishUploading()
            }
            9 -> {
                statusText.set("")
                setFinishUploadAudio()
            }
        }
    }

    override fun onChannelError() {
        // Unlike onDisconnectedFromRoom, a channel error always resets the state and shows a
        // toast, whatever forceDisconnect says.
        connectState.set(STATE_DISCONNECTED)
        cancelAudioRecord()
        GlobalScope.launch(Dispatchers.Main) {
            toastMessage.value = R.string.common_server_disconnected_msg
        }
    }

    override fun onNewMessage(message: Message) {
        MyLogger.i("새로운 메시지 수신")
        // Drops a second "disconnected" notice in a row, so at most one such marker is ever at the
        // end of the list.
        if (!chatListMessage.isEmpty()) {
            if (message.type == "disconnected" && chatListMessage.last().type == "disconnected") {
                return // -> 만약 disconnect 이고 이미 disconnect 가 추가된 경우 중복으로 disconnect가 추가되지 않도록 조치
            }
        }

        // Wait and connected notices go to the file cache with bRemove false, and every other type
        // with true.
        val bRemove =
            !(message.type == "wait" || message.type == "wait_first" || message.type == "connected")
        FileCacheHelper.add(context, "message", message, bRemove)

        // Appends and trims by count under the list's monitor, so the expiry loop never sees a
        // half-trimmed list. Removed audio players are stopped and released before
        // subList().clear() drops those messages from the list itself.
        synchronized(chatListMessage) {
            chatListMessage.add(message)
            val nRemoveCount = getListRemoveCount(false)
            if (nRemoveCount != 0) {
                try {
                    chatListMessage.subList(0, nRemoveCount).let {
                        for (obj in it) {
                            if (obj.type == "audio") {
                                (obj as? Audio)?.mediaPlayer?.stop()
                                (obj as? Audio)?.mediaPlayer?.release()
                                (obj as? Audio)?.isPause = true
                                obj.notifyChange()
                            }
                        }
                        it.clear()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Only the partner's payment is collected, as S2CHandler counts it: the reply to the own
        // echo's call could reach the main thread after a newer balance and overwrite it.
        if (message.type == "point" && message.uid == GlobalInfo.targetSocketUserId) {
            val point = message as Point
            recvGiftPoint(point.body.point, point.body.type, null)
        }
    }

    override fun onImageReceived() {
        MyLogger.i("Image 수신됨")
        // Acknowledges the received image with status 5.
        sendStatusMessage(5)
    }

    override fun onAudioReceived() {
        MyLogger.i("음성메세지 수신됨")
        // Acknowledges the received audio with status 9.
        sendStatusMessage(9)
    }

    override fun onBlockUser() {
        MyLogger.i("차단유저 알림 메시지 수신")
        // Exits the application when the server reports this user as blocked. The cast to
        // MyApplication? throws for a non-null application of another class instead of giving
        // null.
        val myApp = context.applicationContext as MyApplication?
        myApp?.exitApplication()
    }

    private fun addCheckExpiredTime() {
        // Runs on the Default dispatcher until onDestroy cancels expiredRemoveJob. Each tick
        // updates the countdowns, and every 31 ticks the list is also trimmed by age.
        expiredRemoveJob = GlobalScope.launch(Dispatchers.Default) {
            while (true) {
                delay(1000)

                chatRemoveSec++
                if (chatRemoveSec > 30) {
                    chatRemoveSec = 0
                    // Here the count is not checked for 0; subList(0, 0).clear() simply removes
                    // nothing.
                    if (!chatListMessage.isEmpty()) synchronized(chatListMessage) {
                        val nRemoveCount = getListRemoveCount(true)
                        try {
                            chatListMessage.subList(0, nRemoveCount).let {
                                for (obj in it) {
                                    if (obj.type == "audio") {
                                        (obj as? Audio)?.mediaPlayer?.stop()
                                        (obj as? Audio)?.mediaPlayer?.release()
                                        (obj as? Audio)?.isPause = true
                                        obj.notifyChange()
                                    }
                                }
                                it.clear()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                val nowTime = Date().time / 1000
                // abs keeps the elapsed time positive even if the clock moved before updatedTime.
                // For example, updatedTime 1000, now 1030 and intervalItemTime 600 show 570.
                val intervalRemain = MyInfo.intervalItemTime - abs(nowTime - MyInfo.updatedTime)
                intervalItemTimeSec.set(if (intervalRemain <= 0) 0 else intervalRemain.toInt())

                val genderRemain = MyInfo.genderItemTime - abs(nowTime - MyInfo.updatedTime)
                genderItemTimeSec.set(if (genderRemain <= 0) 0 else genderRemain.toInt())

                val distRemain = MyInfo.showDistanceItemTime - abs(nowTime - MyInfo.updatedTime)
                showDistItemTimeSec.set(if (distRemain <= 0) 0 else distRemain.toInt())

                // The sound countdown is refreshed only while the service enables sound items;
                // otherwise it keeps its last value.
                if (Xconf.service.usingSoundItem) {
                    val soundRemain = MyInfo.soundItemTime - abs(nowTime - MyInfo.updatedTime)
                    soundItemTimeSec.set(if (soundRemain <= 0) 0 else soundRemain.toInt())
                }

                directChargeEventTimeSec.set(MyInfo.directChargeSetting?.getTimeSpanToEnd())
                directChargeEventVisibility.set(
                    MyInfo.directChargeSetting?.isEventAvailableNow() ?: false
                )
            }
        }
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        MyLogger.d("Home View Model 초기화")
        // The handler must exist before the client, since TCPClient.getInstance is given the
        // handler.
        s2CHandler = S2CHandler.getInstance(context)
        s2CHandler?.mainConnectHandler = this

        // A missing handler throws at once rather than leaving tcpClient null.
        s2CHandler?.let {
            tcpClient = TCPClient.getInstance(it)
        } ?: throw NullPointerException()

        // The loop starts on every ON_CREATE and is stored in expiredRemoveJob, which onDestroy
        // cancels.
        addCheckExpiredTime()
    }

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        MyLogger.d("Home View Model 삭제")

        // Stops the per-second loop before the singletons go away.
        expiredRemoveJob?.let {
            it.cancel()
        }

        // Clears the link to this model first, then destroys both singletons. The tcpClient and
        // s2CHandler fields still hold their references afterwards.
        s2CHandler?.mainConnectHandler = null

        TCPClient.destroy()
        S2CHandler.destroy()
    }

    /**
     * Item - Audio
     */
    fun startAudioRecord(): Boolean {
        // Refuses to start without a valid sound item; the result tells the caller whether
        // recording started.
        if (!MyInfo.isSoundItemValid()) {
            return false
        }

        recordState.set(RECORD_STATE_RECORDING)
        // Starts a new timer job on each call. recordingSec is not reset here; stopAudioRecord and
        // cancelAudioRecord reset it.
        recordTimerJob = GlobalScope.launch {
            // counts recorded seconds while not paused
            while (true) {
                delay(1000)
                if (recordState.get() == RECORD_STATE_RECORDING) {
                    recordingSec.set(recordingSec.get() + 1)
                }
            }
        }
        return true
    }

    fun stopAudioRecord() {
        // Whatever the current state, the call ends at IDLE with the timer cancelled and the count
        // at 0.
        if (recordState.get() == RECORD_STATE_IDLE) {
            recordState.set(RECORD_STATE_IDLE)
            recordTimerJob?.cancel()
            recordTimerJob = null
            recordingSec.set(0)
            return
        }

        recordState.set(RECORD_STATE_IDLE)
        recordingSec.set(0)
        recordTimerJob?.cancel()
        recordTimerJob = null
    }

    fun pauseAudioRecord() {
        // Pausing only applies while RECORDING; the timer keeps ticking but stops counting.
        if (recordState.get() == RECORD_STATE_RECORDING) {
            recordState.set(RECORD_STATE_PAUSE)
        }
    }

    fun resumeAudioRecord() {
        // Resuming only applies from PAUSE; recording continues from the current count.
        if (recordState.get() == RECORD_STATE_PAUSE) {
            recordState.set(RECORD_STATE_RECORDING)
        }
    }

    fun sendAudioMessage(filePath: String, recordSecond: Int) {
        // Only recordState changes here; the caller supplies the duration. A missing file sends
        // nothing. The charge comes from MyInfo.audioChargePoint.
        recordState.set(RECORD_STATE_IDLE)

        try {
            val recordedFile = File(filePath)
            if (!recordedFile.exists()) {
                return
            }

            val audio = Audio(recordedFile, filePath, MyInfo.audioChargePoint, recordSecond)

            sendMessage(audio.toTCPPacket())

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun cancelAudioRecord() {
        // Called on disconnect and on channel error. The count is reset even when recording is
        // already idle.
        if (recordState.get() != RECORD_STATE_IDLE) {
            recordTimerJob?.cancel()
            recordState.set(RECORD_STATE_IDLE)
        }
        recordingSec.set(0)
    }

    fun readAllAdminNotes() {
        mainRepository.mainLocalDataSource.setReadAllNotes()
    }

    /**
     * Points sent over tcp.
     */
    fun sendPointMessage(point: Int, type: Int) {
        // Builds a point message and writes it to the socket; an IOException from packet building
        // is only logged.
        try {
            sendMessage(Point(point, type).toTCPPacket())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun sendGiftPoint(point: Int, type: Int, onSuccess: (() -> Unit)?) {
        // Reports the gift to the server; the balance in the reply replaces MyInfo.point.
        mainRepository.mainRemoteDataSource.sendGiftPoint(
            MyInfo.userId, point, type,
            object : MainRemoteDataSource.ApiCallback<FmPoint> {
                override fun onSuccess(response: FmPoint) {
                    MyInfo.point = response.freePoint
                    onSuccess?.invoke()
                }

                override fun onFailure(error: FmError) {
                    toastStrMessage.value = getErrorString(error)
                }
            }
        )
    }

    fun recvGiftPoint(point: Int, type: Int, onSuccess: (() -> Unit)?) {
        // Called from onNewMessage for the partner's point messages with a null callback, so only
        // the balance is updated.
        mainRepository.mainRemoteDataSource.recvGiftPoint(
            MyInfo.userId, point, type,
            object : MainRemoteDataSource.ApiCallback<FmPoint> {
                override fun onSuccess(response: FmPoint) {
                    MyInfo.point = response.freePoint
                    onSuccess?.invoke()
                }

                override fun onFailure(error: FmError) {
                    toastStrMessage.value = getErrorString(error)
                }
            }
        )
    }

    /**
     * Resolves the error message as a string resource name, empty if there is none.
     */
    private fun getErrorString(error: FmError): String {
        val msg = error.msg
        return try {
            // getIdentifier returns 0 for an unknown name, which gives an empty string; a name
            // such as "toast_purchase_data_duplicated" shows that resource's text if it exists.
            val resId = context.resources.getIdentifier(msg, "string", context.packageName)
            if (resId != 0) context.getString(resId) else ""
        } catch (e: Exception) {
            ""
        }
    }
}
