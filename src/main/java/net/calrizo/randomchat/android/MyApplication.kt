/*
 * Sets up process-wide libraries when the app starts, and offers helpers to post a notification
 * and to end the process. onCreate hands crash-reporting setup to a background coroutine, silences
 * the logger, initializes the utility library and Firebase, then subscribes this install to a
 * messaging topic. showNotification creates its channel on API 26 and above the first time it is
 * needed, and always posts under one id.
 */
package net.calrizo.randomchat.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import io.fabric.sdk.android.Fabric
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyApplication : Application() {
    private val notificationIcon: Int
        get() = if (Build.VERSION.SDK_INT >= 21) R.drawable.icon_white else R.mipmap.ic_launcher

    /**
     * MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
     * load for anything onCreate touches.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


    /**
     * The shown title is p_strTitle, while the app-title string only names the channel. Posting
     * always uses id 1, so a second call replaces the first notification instead of adding
     * another.
     */
    fun showNotification(p_context: Context, p_strTitle: String, p_strMsg: String, p_strTicker: String, p_pi: PendingIntent) {
        val title: String = getString(R.string.lbl_app_title)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID = "com.rchat.web1"
            // Android keeps a channel's first settings, so the importance and vibration set here
            // take effect only when the channel does not exist yet.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel: NotificationChannel = NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH)
                channel.enableVibration(true)
                // Values are milliseconds and start with a wait: wait 100, vibrate 200, wait 300,
                // and so on.
                channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager.createNotificationChannel(channel)
            }
            notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(notificationIcon)
                .setChannelId(CHANNEL_ID)
                .setContentTitle(p_strTitle)
                .setContentText(p_strMsg)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(p_strMsg))
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(p_pi)
                .setTicker(p_strTicker)
        } else {
            // Below API 26 there are no channels, and the builder ignores the id given here; sound
            // and vibration come from setDefaults.
            notificationBuilder = NotificationCompat.Builder(this, 1.toString())
                .setSmallIcon(notificationIcon)
                .setContentTitle(p_strTitle)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(p_strMsg))
                .setTicker(p_strTicker)
                .setContentText(p_strMsg)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(p_pi)
        }
        notificationManager.notify(1, notificationBuilder.build())
    }

    override fun onCreate() {
        super.onCreate()

        initFabric()
        initLogger()
        Utils.init(this)
        // Firebase is initialized before the topic subscription, which uses the default app.
        FirebaseApp.initializeApp(this)

        FirebaseMessaging.getInstance().subscribeToTopic("rchat_push_msg_0")
    }

    private fun initFabric() {
        // Both kits start on a background coroutine so onCreate does not wait for them; any
        // exception is printed and swallowed, so startup continues.
        GlobalScope.launch {
            try {
                Fabric.with(Fabric.Builder(this@MyApplication).kits(Crashlytics()).build())
                Fabric.with(this@MyApplication, Answers())
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        }
    }



    private fun initLogger() {
        // Logging is disabled in every build
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }


	/**
	 * Handler() binds to the calling thread's looper, so this must be called from a thread that
	 * has one, such as the main thread; after 3000 ms the process kills itself by its own pid.
	 */
	fun exitApplication() {
		Handler().postDelayed({
			android.os.Process.killProcess(android.os.Process.myPid())
		}, 3000)
	}

	companion object {
		const val PATH_THUMB_IMAGES = "thumb"
		const val PATH_IMAGES = "images"
		const val PATH_AUDIO = "audios"
	}

}
