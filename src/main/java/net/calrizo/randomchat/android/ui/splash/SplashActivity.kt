package net.calrizo.randomchat.android.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import net.calrizo.randomchat.android.BuildConfig
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.lib.extension.obtainViewModel
import net.calrizo.randomchat.android.model.AppUpdateInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

/**
 * The launcher. It loads the server configuration, stops at a forced update or a maintenance
 * pause, and otherwise opens the terms and permissions screen on a first run (start-up
 * permissions missing) or the chat screen, handing on a notification's "Notification" extra.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val viewModel = obtainViewModel(SplashViewModel::class.java)
        viewModel.onConfigLoadedEvent.observe(this, Observer<Any?> { goNext() })
        viewModel.onForceUpdateEvent.observe(this, Observer<AppUpdateInfo?> { it?.let { showForceUpdate(it) } })
        viewModel.onServerPauseEvent.observe(this, Observer<Any?> { showServerPause() })
        viewModel.onConfigFailedEvent.observe(this, Observer<Any?> {
            Toast.makeText(this, R.string.splash_conf_failed, Toast.LENGTH_LONG).show()
            finish()
        })

        // A recreated activity (e.g. after rotation) keeps the view model and its pending answer.
        if (savedInstanceState == null) viewModel.loadConfig()
    }

    private fun goNext() {
        val intent = if (!PermissionExt.checkStartUpPermissions(this)) {
            Intent(this, TermAndPermissionActivity::class.java)
        } else {
            Intent(this, HomeActivity::class.java).apply {
                // an open chat screen takes the intent (onNewIntent): no second one starts
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // "NewMessage" makes the chat screen open the support answers.
                getIntent().getStringExtra("Notification")?.let { putExtra("Notification", it) }
            }
        }
        startActivity(intent)
        finish()
    }

    /**
     * The app cannot be used until it is updated: the button opens the download page (the web
     * page for this web build, the store page otherwise) and either button closes the app.
     */
    private fun showForceUpdate(info: AppUpdateInfo) {
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_update_title)
            .setMessage(getString(R.string.splash_update_message, info.versionName))
            .setCancelable(false)
            .setPositiveButton(R.string.splash_update_button) { _, _ ->
                val link = if (BuildConfig.APP_PATH == "W") info.updateWebUrl else info.updateMarketUrl
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    // no browser or store app: the app still closes
                }
                finish()
            }
            .setNegativeButton(R.string.splash_close_button) { _, _ -> finish() }
            .show()
    }

    private fun showServerPause() {
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_pause_title)
            .setMessage(R.string.splash_pause_message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_close_button) { _, _ -> finish() }
            .show()
    }
}
