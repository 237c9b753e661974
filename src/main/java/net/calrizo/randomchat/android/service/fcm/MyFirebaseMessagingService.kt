/*
 * Receives Firebase Cloud Messaging pushes, turns them into system notifications and applies their
 * effects on the app. Each message's data map carries a numeric "type", a "body" and a JSON string
 * under "custom_data". processMessage picks a notification title and text for some types. It then,
 * per type, updates MyInfo.point, stores answers or admin notes through a lazily created
 * FirebaseModel, or sends local broadcasts. Afterwards onMessageReceived shows a second, generic
 * notification when "title" and "body" are both non-empty and auto push is enabled.
 */
package net.calrizo.randomchat.android.service.fcm

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import net.calrizo.randomchat.android.Injection
import net.calrizo.randomchat.android.MyApplication
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo
import net.calrizo.randomchat.android.repository.local.entities.AnswerInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity
import net.calrizo.randomchat.android.ui.splash.SplashActivity
import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Created on the first message and reused after that; processMessage relies on it already
     * being set, since its store calls are skipped while it is null.
     */
    private var fireBaseModel: FirebaseModel? = null
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // An empty token is not saved, so the previously stored one stays in settings.
        if (token.isNullOrEmpty())
            return
        SettingUtil.setPushToken(this, token)  // 푸시토큰은 설정에 저장한다.
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (fireBaseModel == null) fireBaseModel =
            FirebaseModel(Injection.provideMainLocalRepository(this))
        // A null sender throws here, so nothing below runs for it.
        Log.d(MyFirebaseMessagingService::class.java.name, "From: " + remoteMessage!!.from!!)
        Log.d(MyFirebaseMessagingService::class.java.name, "Notification Message Body: " + remoteMessage.data["message"])
        // Runs before the title and body checks below, so typed pushes still apply their state
        // changes and their own notification when the generic one is skipped.
        processMessage(remoteMessage)

        // Create and show a simple notification containing the received FCM message.
        if (remoteMessage.data == null)
            return
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]

        // Both keys must be non-empty; a message carrying only a body, for example, stops here
        // once processMessage has run.
        if (title.isNullOrEmpty()) return
        if (body.isNullOrEmpty()) return

        val intent = if (CommonUtil.isApplicationRunningBackground(applicationContext)) {
            Intent(applicationContext, HomeActivity::class.java)
        } else {
            Intent(applicationContext, SplashActivity::class.java)
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity, clears
        // activities above it and delivers the intent to onNewIntent instead of stacking a copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT means a later pending intent for the same
        // activity replaces the extras of an earlier one still attached to a shown notification.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // This setting gates only this notification; any notification from processMessage has
        // already been shown.
        if (SettingUtil.isAutoPushEnabled(this) == false)
            return

        val application = applicationContext.applicationContext as MyApplication
        application.showNotification(
            applicationContext,
            title!!,
            body!!, "", pendingIntent
        )
    }

    private fun processMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val typeString = data["type"]
        // A missing or non-numeric type becomes null and matches no branch below; "2", for
        // example, maps to PUSH_QNA_REPLY.
        val type = typeString?.toIntOrNull()

        var message = data["body"]
        val customData = data["custom_data"]

        // Only these four types get a notification from this method; for other types the body text
        // is not shown here.
        if (type == PUSH_FREE_CHARGE_POINT_RECEIVED
            || type == PUSH_QNA_REPLY
            || type == PUSH_DIRECT_CHARGE
            || type == PUSH_TOPIC_MESSAGE
        ) {

            val title = when (type) {
                PUSH_QNA_REPLY -> getString(R.string.rchat_support)
                PUSH_FREE_CHARGE_POINT_RECEIVED -> {
                    try {
                        // For custom_data {"FreePoint": 30}, the message becomes
                        // free_charge_notify formatted with 30. A parse failure gives an empty
                        // title and keeps body as the message.
                        val js = JSONObject(customData)
                        val freePoint = js.getInt("FreePoint")
                        message = String.format(getString(R.string.free_charge_notify), freePoint)
                        getString(R.string.rchat_free_charge)
                    } catch (e: JSONException) {
                        ""
                    }
                }
                else -> {
                    getString(R.string.lbl_app_title)
                }
            }

            val intent = Intent(applicationContext, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (type == PUSH_QNA_REPLY) {
                intent.putExtra("Notification", "NewMessage")
            }

            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val application = applicationContext.applicationContext as MyApplication

            // Without a body no notification is shown, except for free-charge pushes whose message
            // was rebuilt from custom_data.
            if (message != null) {
                application.showNotification(applicationContext, title, message, "", pendingIntent)
            }
        }


        // 메시지 내용 처리
        when (type) {
            PUSH_HINTB_CHARGE_POINT_RECEIVED -> {
                var paidPoint = 0
                var totalPoint = 0
                // A value not read before a failure stays 0; when custom_data lacks both keys,
                // MyInfo.point becomes 0 and the broadcast carries paid_point 0.
                try {
                    val js = JSONObject(customData)
                    paidPoint = js.getInt("paid_point")
                    totalPoint = js.getInt("new_points")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MyInfo.point = totalPoint
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("br_point_charge").putExtra("paid_point", paidPoint))
            }
            PUSH_FREE_CHARGE_POINT_RECEIVED -> {
                try {
                    val js = JSONObject(customData)
                    val freePoint = js.getInt("FreePoint")
                    // A negative FreePoint, such as -1, leaves the stored point total unchanged.
                    if (freePoint >= 0)
                        MyInfo.point = freePoint
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            PUSH_QNA_REPLY -> {
                try {
                    val js = JSONObject(customData)
                    // getString throws when a key is absent, so a missing question, answer or date
                    // skips saving; only a date that is present but empty gets the fallback.
                    var answer_date = js.getString("answer_date")
                    val question = js.getString("question")
                    val answer = js.getString("answer")
                    // 날짜가 없으면 현재 시각을 사용한다.
                    if (answer_date.isNullOrEmpty()) {
                        answer_date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    }
                    // The stored text is the bracketed date on its own line, then the
                    // Korean-labelled question and answer blocks separated by a blank line.
                    val answerContent = "[" + answer_date + "]\n문의내용 : \n" + question + "\n\n답변 : \n" + answer
                    fireBaseModel?.saveAnswer(AnswerInfo(answerContent, answer_date, false))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            PUSH_ADMIN_NOTE -> {
                try {
                    // All three keys must parse; a missing current_point, for example, ends the
                    // branch before the note is saved or the point total changes.
                    val js = JSONObject(customData)
                    val currentPoint = js.getInt("current_point")
                    var date = js.getString("date")
                    val msg = js.getString("msg")
                    // 날짜가 없으면 현재 시각을 사용한다.
                    if (date.isNullOrEmpty()) {
                        date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    }
                    fireBaseModel?.saveAdminNote(AdminNoteInfo(msg, date, false))
                    MyInfo.point = currentPoint
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            PUSH_DIRECT_CHARGE -> {
                try {
                    val js = JSONObject(customData)
                    val freePoint = js.getInt("FreePoint")
                    if (freePoint >= 0)
                        MyInfo.point = freePoint
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            // Sends only a local broadcast, which reaches receivers in this process; no
            // notification is shown and no stored state changes for this type.
            PUSH_FORCE_BLOCKED -> {
                val intent = Intent("force_quit_command")
                LocalBroadcastManager.getInstance(baseContext).sendBroadcast(intent)
            }
        }
    }

    /**
     * Values of the "type" data field, compared against the integer parsed in processMessage.
     */
    companion object {

        const val PUSH_FREE_CHARGE_POINT_RECEIVED = 1
        const val PUSH_QNA_REPLY = 2
        const val PUSH_FORCE_BLOCKED = 3
        const val PUSH_HINTB_CHARGE_POINT_RECEIVED = 4
        const val PUSH_ADMIN_NOTE = 5
        const val PUSH_TOPIC_MESSAGE = 6
        const val PUSH_DIRECT_CHARGE = 8
    }
}
