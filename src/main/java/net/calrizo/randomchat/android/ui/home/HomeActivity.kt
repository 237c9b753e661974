/*
 * Runs the chat screen. It logs the device in, pairs the user with a partner through
 * HomeViewModel, and sends text, image, audio and safe-number messages to that partner. onCreate
 * first binds the layout and wires every view-model event to a handler here in initViewModel. Then
 * init starts location, local broadcasts, list and input setup, and login, and the login result
 * drives the first connection through onLoginSuccessEvent. Image sending leaves the screen through
 * permission requests and activity results, carrying the target uip and point in GlobalInfo and
 * marking each phase with GlobalInfo.modeType. Location comes from the Google Play Services fused
 * provider when available, otherwise from GpsUtil plus a provider-change receiver, and every fix
 * goes to the view model through saveLocation.
 */
package net.calrizo.randomchat.android.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.daldedex.matenotice.NoticeFragment
import com.orhanobut.logger.Logger
import com.theartofdev.edmodo.cropper.CropImage

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.BaseActivity
import net.calrizo.randomchat.android.MyApplication
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.ad.MyAd
import net.calrizo.randomchat.android.databinding.ActivityHomeBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.audio.AudioRecorder
import net.calrizo.randomchat.android.lib.audio.AudioVolumeVisualizer
import net.calrizo.randomchat.android.lib.extension.obtainViewModel
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.lib.extension.setupStrToast
import net.calrizo.randomchat.android.lib.extension.setupToast
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.lib.utils.GpsUtil
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.model.Xconf
import net.calrizo.randomchat.android.service.tcp.message.Audio
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.ui.home.popup.AudioChargePointSelectDialogFragment
import net.calrizo.randomchat.android.ui.home.popup.AudioPurchaseDialog
import net.calrizo.randomchat.android.ui.home.popup.BlockSupportDialog
import net.calrizo.randomchat.android.ui.home.popup.ChatMenuDialog
import net.calrizo.randomchat.android.ui.home.popup.CheckInDialog
import net.calrizo.randomchat.android.ui.home.popup.ConnectDistanceDialogFragment
import net.calrizo.randomchat.android.ui.home.popup.ConnectGenderDialogFragment
import net.calrizo.randomchat.android.ui.home.popup.ConnectShowDistDialogFragment
import net.calrizo.randomchat.android.ui.home.popup.DirectChargeEventDialog
import net.calrizo.randomchat.android.ui.home.popup.ImagePurchaseDialog
import net.calrizo.randomchat.android.ui.home.popup.MoreOptionDialog
import net.calrizo.randomchat.android.ui.home.popup.NewConnectDialog
import net.calrizo.randomchat.android.ui.home.popup.RegisterDialog
import net.calrizo.randomchat.android.ui.home.popup.ShopDialog
import net.calrizo.randomchat.android.ui.home.popup.SupportAnswerDialog
import net.calrizo.randomchat.android.ui.home.popup.SupportDialog
import net.calrizo.randomchat.android.ui.photo.PhotoEditActivity

/**
 * Besides the screen itself, this class answers the Play Services connection callbacks
 * (onConnected), the recorder's volume callback (onReceiveAudioVolume) and the chat menu's actions
 * (onSendSafeNumber, onSendGalleryImage, onSendCameraImage, onExportMsg).
 */
class HomeActivity : BaseActivity(), GoogleApiClient.ConnectionCallbacks, AudioVolumeVisualizer, ChatMenuDialog.MenuListener {

    /**
     * The first read calls DataBindingUtil.setContentView, which inflates activity_home and makes
     * it the content view. That first read happens in initViewModel during onCreate, and every
     * later read returns the same binding.
     */
    internal val dataBinding by lazy { DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home) }
    /**
     * Both this singleton and themeInfo are fetched on first use, which is applyBackground and
     * applyTheme during initData and the view model's update events.
     */
    private val backgroundInfo by lazy { BackgroundInfo.getInstance(this) }
    private val themeInfo by lazy { ThemeInfo.getInstance(this) }

    /**
     * Created on the first recording start and shared by pause, resume, stop and cancel. Every
     * stop or cancel sets it back to null, so the next recording always gets a fresh recorder.
     */
    private var mAudioRecorder: AudioRecorder? = null
    /**
     * Filled in initData with the thirteen bars ivVolume0 through ivVolume12. The list order is
     * the order in which onReceiveAudioVolume lights them, from the lowest level up.
     */
    private val mVolumeMeterBarList: ArrayList<View> = ArrayList()

    private var myAdBanner: MyAd? = null

    /**
     * Built on the first tap of the connect button and reused for every later tap.
     */
    private var connectDialog: AlertDialog? = null
    /**
     * Built on the first back press and reused afterwards.
     */
    private var exitDialog: AlertDialog? = null

    private var mListAdapter: ChatAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    internal lateinit var viewModel: HomeViewModel

    /**
     * Kept between taps of the more button and rebuilt only when its uip no longer matches
     * GlobalInfo.targetSocketUip.
     */
    private var menuAlertDialog: ChatMenuDialog? = null

    /**
     * Set only on the path where Google Play Services is unavailable in initLocation. doNewConnect
     * and LocationProviderReceiver read it, and doNewConnect skips it while it is null.
     */
    private var gpsInfo: GpsUtil? = null
    /**
     * Non-null only when Play Services reported SUCCESS. Its onConnected callback starts fused
     * location updates, and onDestroy disconnects it.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Registered for provider changes only on the GpsUtil path, and unregistered and cleared in
     * onDestroy.
     */
    private var mLocationProviderReceiver: LocationProviderReceiver? = null

    /**
     * Holds the last reconnect prompt, so a new disconnect dismisses it before showing another and
     * a new connection closes it.
     */
    private var mNewConnectDialog: NewConnectDialog? = null
    internal var mRecordLongTouchTimerJob: Job? = null

    /**
     * showSearchUserView opens its radar dialog only while this is 0. Closing, cancelling or
     * failing to show that dialog resets it to 0.
     */
    internal var intervalTimerCount = 0
    private var mTask: TimerTask? = null
    /**
     * Runs SearchUserTimerTask once per second while the search dialog is open. Closing the dialog
     * cancels and purges it.
     */
    internal var mTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE makes the system treat the window as secure, which blocks screenshots and
        // screen recording of it and blanks it in the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // This must run before init, because init reaches viewModel through initLocation, initData
        // and doLogin, and the lateinit field is only assigned at the end of initViewModel.
        initViewModel()
        init()
        // A launch carrying the "NewMessage" notification extra opens the support answer dialog.
        // onNewIntent handles the same extra when the activity already exists.
        checkIntent()
    }

    override fun onDestroy() {
        super.onDestroy()

        terminateIAP()

        // Pairs with the registration in initBroadCastReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMainBrReceiver)

        // Fused updates are only requested when a GoogleApiClient exists, so their removal is tied
        // to the same check. mLocationCallback is the callback that gets removed.
        if (mGoogleApiClient != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback)
            mGoogleApiClient?.disconnect()
        }

        if (mLocationProviderReceiver != null) {
            unregisterReceiver(mLocationProviderReceiver)
            mLocationProviderReceiver = null
        }

        // An exception while tearing down the ad is printed and swallowed, so the rest of
        // destruction is not interrupted.
        try {
            myAdBanner?.destroyAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the "NewMessage" value of the Notification extra has an effect; any other intent is
     * ignored here.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            val notification = intent.getStringExtra("Notification")
            if (notification != null) {
                if (notification == "NewMessage") {
                    val supporPopup = SupportAnswerDialog.newInstance()
                    supporPopup.show(supportFragmentManager, "")
                    return
                }
            }
        }
    }

    /**
     * The back key is consumed and replaced by an exit confirmation. The activity finishes only
     * from that dialog's confirm button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDefaultClosePopup()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Results go first to every attached fragment, so dialogs that asked for permissions get their
     * own answers. Then this activity handles its literal request codes 2, 3, 12 and 14.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        supportFragmentManager.fragments.onEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        // Code 3 comes from the camera request in onSendCameraImage. When it is granted, the flow
        // continues straight into the CropImage chooser with modeType 123.
        if (requestCode == 3) {
            // The request counts as granted only when at least one result exists and every
            // requested permission is PERMISSION_GRANTED. For example, results [GRANTED, DENIED]
            // fail, and an empty array from an interrupted request also fails.
            val permissionGranted = grantResults.isNotEmpty() && permissions.indices.map { grantResults[it] }.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED}
            if (!permissionGranted) Toast.makeText(this@HomeActivity, R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
            else {
                dataBinding.viewModel?.sendStatusMessage(2)
                GlobalInfo.modeType = 123
                CropImage.startPickImageActivity(this@HomeActivity)
            }
        }

        // Code 2 comes from the storage request in onSendGalleryImage. When it is granted, the
        // gallery picker opens, and its result returns under GALLERY_REQUEST_FOR_SEND.
        if (requestCode == 2) {
            val permissionGranted = grantResults.isNotEmpty() && permissions.indices.map { grantResults[it] }.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED}
            if (!permissionGranted) Toast.makeText(this@HomeActivity, R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
            else {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                dataBinding.viewModel?.sendStatusMessage(2)
                GlobalInfo.modeType = 123
                startActivityForResult(intent, GALLERY_REQUEST_FOR_SEND)
            }
        }

        // Code 12 comes from doLogin. A refusal finishes the activity, and a grant runs doLogin
        // again, which now passes its permission check.
        if (requestCode == 12) {
            val permissionGranted = grantResults.isNotEmpty() && permissions.indices.map { grantResults[it] }.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED}
            if (!permissionGranted) {
                Toast.makeText(this@HomeActivity, R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                doLogin()
            }
        }

        // Code 14 comes from onStartAudioRecord. Nothing restarts on a grant; the user has to
        // press record again.
        if (requestCode == 14) {
            val permissionGranted = grantResults.isNotEmpty() && permissions.indices.map { grantResults[it] }.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED}
            if (!permissionGranted) Toast.makeText(this@HomeActivity, R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Handles returns from the gallery picker, the CropImage chooser, the photo editor and the
     * location settings. The steps run in order, and their early returns decide which later step
     * applies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelling either picker sends typing status 0, undoing the status 2 that was sent when
        // picking began.
        if (requestCode == GALLERY_REQUEST_FOR_SEND || requestCode == 200) {
            if (resultCode == Activity.RESULT_CANCELED) {
                try {
                    dataBinding.viewModel?.sendStatusMessage(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Returning from location settings with OK retries the settings check and the updates. Any
        // other result falls through to the non-OK return below.
        if (requestCode == RC_LOCATION_SETTING_ENABLE) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates()
                return
            }
        }
        // Only RESULT_OK continues past this point. A cancelled or failed image flow still resets
        // modeType to 121, so onUserDisconnected can act again.
        when (resultCode) {
            Activity.RESULT_OK -> Unit// Do nothing, just go on.
            else -> {
                if (requestCode == GALLERY_REQUEST_FOR_SEND || requestCode == 200 || requestCode == IMAGE_EDIT_FOR_SEND) GlobalInfo.modeType = 121
                return
            }
        }
        when (requestCode) {
            // Resolves the picked content Uri to a file path through the MediaStore DATA column,
            // reading from the last row of the cursor.
            GALLERY_REQUEST_FOR_SEND -> {
                GlobalInfo.modeType = 121
                val cursor =
                        if (data?.data != null) contentResolver.query(data.data, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                        else null
                if (cursor != null && cursor.moveToLast()) {
                    // The cursor is closed on every exit from this branch: on an exception (then
                    // rethrown), on a null path, after the path is read, and in the else below.
                    val path = try { cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) } catch (e: Exception) { cursor.close(); throw e }
                    if (path == null) {
                        cursor.close()
                        return
                    }
                    val photoPath = Uri.parse(path).toString()
                    cursor.close()
                    // A path that does not point at an existing file ends the flow without sending
                    // anything.
                    if (!File(photoPath).exists()) return
                    // Unless the user chose to skip editing, the image goes to PhotoEditActivity
                    // and is sent later from the IMAGE_EDIT_FOR_SEND result. modeType 124 is set
                    // for that phase.
                    if (!SettingUtil.isSkipPhotoEditProcess(this)) {
                        GlobalInfo.modeType = 124
                        val intent = Intent(this@HomeActivity, PhotoEditActivity::class.java).apply {
                            putExtra("type", 121)
                            putExtra("photoPath", photoPath)
                        }
                        startActivityForResult(intent, IMAGE_EDIT_FOR_SEND)
                        return
                    }
                    // The image is decoded to fit within 500x500, saved under a
                    // millisecond-timestamp .jpg name, and sent only if the saved file exists.
                    // Status 3 goes out first, then the image with the uip and point stored in
                    // onSendGalleryImage or onSendCameraImage.
                    val loadlWidth = 500
                    val loadlHeight = 500
                    val resizedBitmap = ImageUtils.getBitmap(path, loadlWidth, loadlHeight)
                    if (resizedBitmap != null) {
                        val fname = "${System.currentTimeMillis()}.jpg"
                        val localFile = BitmapHelper.saveBitmap(this@HomeActivity, resizedBitmap, fname, true)
                        if (localFile != null && localFile.exists()) {
                            dataBinding.viewModel?.sendStatusMessage(3)
                            dataBinding.viewModel?.sendImageMessage(resizedBitmap, localFile.absolutePath, GlobalInfo.currentUip, GlobalInfo.currentPoint)
                        }
                    }
                } else {
                    cursor?.close()
                }
            }
            // This branch reads the result of the CropImage chooser through getPickImageResultUri.
            // After that it follows the same edit-or-send steps as the gallery branch.
            200 -> {
                GlobalInfo.modeType = 121
                val photoPath1 = CropImage.getPickImageResultUri(this, data).path
                if (!File(photoPath1).exists()) return
                if (!SettingUtil.isSkipPhotoEditProcess(this)) {
                    GlobalInfo.modeType = 124
                    val intent = Intent(this@HomeActivity, PhotoEditActivity::class.java).apply {
                        putExtra("type", 121)
                        putExtra("photoPath", photoPath1)
                    }
                    startActivityForResult(intent, IMAGE_EDIT_FOR_SEND)
                    return
                }
                val loadlWidth = 500
                val loadlHeight = 500
                val resizedBitmap = ImageUtils.getBitmap(photoPath1, loadlWidth, loadlHeight)
                if (resizedBitmap != null) {
                    val fname = "${System.currentTimeMillis()}.jpg"
                    val localFile = BitmapHelper.saveBitmap(this@HomeActivity, resizedBitmap, fname, true)
                    if (localFile != null && localFile.exists()) {
                        dataBinding.viewModel?.sendStatusMessage(3)
                        dataBinding.viewModel?.sendImageMessage(resizedBitmap, localFile.absolutePath, GlobalInfo.currentUip, GlobalInfo.currentPoint)
                    }
                }
            }
            // The edited image path comes back in the "path" extra. Missing data or a missing path
            // ends the flow without sending.
            IMAGE_EDIT_FOR_SEND -> {
                GlobalInfo.modeType = 121
                data ?: return
                val photoPath2 = data.getStringExtra("path")
                if (photoPath2 != null) {
                    // Decodes in two passes. The first pass, with inJustDecodeBounds, only reads
                    // the dimensions into options2. calculateInSampleSize then picks a reduction
                    // toward 400x400, and the second pass decodes the reduced bitmap that is sent.
                    val options2 = BitmapFactory.Options()
                    options2.inJustDecodeBounds = true
                    options2.inPreferredConfig = Bitmap.Config.RGB_565
                    BitmapFactory.decodeFile(photoPath2, options2)
                    val sampleSize2 = BitmapHelper.calculateInSampleSize(options2, 400, 400)
                    options2.inSampleSize = sampleSize2
                    options2.inJustDecodeBounds = false
                    val bm2 = BitmapFactory.decodeFile(photoPath2, options2)
                    dataBinding.viewModel?.sendStatusMessage(3)
                    dataBinding.viewModel?.sendImageMessage(bm2, photoPath2, GlobalInfo.currentUip, GlobalInfo.currentPoint)
                }
            }
            // Code 123 only resets modeType before passing the result to the superclass.
            123 -> {
                GlobalInfo.modeType = 121
                super.onActivityResult(requestCode, resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Runs once mGoogleApiClient has connected. Without location permission nothing happens here.
     */
    override fun onConnected(bundle: Bundle?) {
        if (PermissionExt.checkLocationPermission(this@HomeActivity)) {
            try {
                // A failure to start updates is printed, so the last known location below is still
                // read.
                startLocationUpdates()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@HomeActivity)
            // The last known location can be null, for example before any fix exists, so only a
            // non-null location is saved.
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this@HomeActivity, OnSuccessListener { location ->
                        if (location != null) {
                            dataBinding.viewModel?.saveLocation(location.latitude, location.longitude)
                        }
                    })
        }
    }

    /**
     * Leaving the screen discards any recording in progress instead of sending it.
     */
    override fun onPause() {
        onCancelSendAudio()
        super.onPause()
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    private fun addBanner() {
    }

    /**
     * This is the listener registered on mAudioRecorder in onStartAudioRecord. Its work is
     * launched on Dispatchers.Main because it changes view visibility.
     */
    override fun onReceiveAudioVolume(volume: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // A level of 0 hides every bar.
            if (volume == 0) {
                for (bar in mVolumeMeterBarList) {
                    bar.visibility = View.INVISIBLE
                }
            } else {
                // Maps the level onto the 13 bars. For example, volume 2000 gives 2000*13/4000 = 6
                // and lights bars 0 through 6, volume 100 gives 0 and lights only bar 0, and 4000
                // or more lights all 13.
                val index = volume * 13 / 4000
                mVolumeMeterBarList.forEachIndexed { i, bar ->
                    if (i <= index) bar.visibility = View.VISIBLE
                    else bar.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * Opens the options dialog and holds modeType at 122 until the dialog reports onFinish, which
     * sets it back to 121.
     */
    fun onSettingBtnClick() {
        // Guards against double taps: the tag stays "open" for 600 ms after a tap, and a tap
        // inside that window returns here.
        if (dataBinding.btnSetup.tag == "open") return
        dataBinding.btnSetup.tag = "open"
        GlobalInfo.modeType = 122
        MoreOptionDialog.newInstance(object: MoreOptionDialog.ActionListener {
            override fun onShowQna() {
                this@HomeActivity.onSupportBtnClick()
            }

            override fun onFinish() {
                GlobalInfo.modeType = 121
            }
        }).show(supportFragmentManager, "more")
        // The delay runs in a GlobalScope coroutine off the main thread, so the tag reset is
        // posted back with runOnUiThread.
        GlobalScope.launch {
            delay(600)
            runOnUiThread { dataBinding.btnSetup.tag = "normal" }
        }
    }

    /**
     * Opens the support dialog with a JPEG of the current screen at quality 80, or with null when
     * the capture fails.
     */
    fun onSupportBtnClick() {
        // Uses the same tag-and-delay guard as onSettingBtnClick, for 600 ms.
        if (dataBinding.btnSupport.tag == "open") return
        dataBinding.btnSupport.tag = "open"

        val bElement = getScreenShot()?.let {
            val baos = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            baos.toByteArray()
        }

        SupportDialog.newInstance(bElement).show(supportFragmentManager, "support")

        GlobalScope.launch {
            delay(600)
            runOnUiThread { dataBinding.btnSupport.tag = "normal" }
        }

    }

    /**
     * The network check comes first, and the cache is cleared before the double-tap guard, so
     * rapid taps still clear it.
     */
    fun onNewConnectBtnClick() {
        if (!PhoneUtil.isNetworkConnected(this@HomeActivity)) {
            Toast.makeText(this@HomeActivity, R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        try {
            CommonUtil.clearCache(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (dataBinding.btnConnect.tag == "open") return
        dataBinding.btnConnect.tag = "open"

        // The confirmation dialog is built once, and its confirm button runs doNewConnect.
        if (connectDialog == null) {
            connectDialog = AlertDialog.Builder(this@HomeActivity)
                    .setTitle(getString(R.string.activity_view_text_btn_new_connect))
                    .setMessage(getString(R.string.activity_view_text_confirm_new_connect))
                    .setPositiveButton(getString(R.string.common_confirm)) { _, _ -> doNewConnect() }
                    .setNegativeButton(getString(R.string.common_cancel), null)
                    .create()
        }
        // When the partner is already gone, the new connection starts without asking for
        // confirmation.
        if (dataBinding.viewModel?.isDisconnected() == true) {
            doNewConnect()
        } else {
            try {
                connectDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        GlobalScope.launch {
            delay(500)
            runOnUiThread { dataBinding.btnConnect.tag = "normal" }
        }
    }

    /**
     * Opens the chat menu, whose callbacks are the MenuListener overrides further down.
     */
    fun onMoreBtnClick() {
        if (dataBinding.btnMore.tag == "open") return
        dataBinding.btnMore.tag = "open"

        if (menuAlertDialog == null) {
            menuAlertDialog = ChatMenuDialog.newInstance(this@HomeActivity)
        } else {
            val uip = menuAlertDialog?.uip
            // A cached menu built for a different target uip is replaced by a new instance;
            // otherwise the same one is shown again.
            if (uip != GlobalInfo.targetSocketUip) {
                menuAlertDialog = ChatMenuDialog.newInstance(this@HomeActivity)
            }
        }
        // Clears the uip that image sending passes to sendImageMessage before the menu can start a
        // new send.
        GlobalInfo.currentUip = 0
        menuAlertDialog?.show(supportFragmentManager, "menu")

        GlobalScope.launch {
            delay(1000)
            runOnUiThread { dataBinding.btnMore.tag = "normal" }
        }
    }

    /**
     * A message is sent only while a partner is connected. The disconnected and not-yet-connected
     * states show different toasts.
     */
    fun onSendMessageBtnClick() {
        if (dataBinding.viewModel?.isDisconnected() == true) {
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            // Empty input does nothing. Clearing the field fires the text watcher, which sends
            // status 0 when editing was on, and editing is reset here as well for the cases where
            // the watcher skips.
            if (dataBinding.edChat.text.isEmpty()) return
            val txt = dataBinding.edChat.text
            dataBinding.viewModel?.sendTextMessage(txt.toString())
            dataBinding.edChat.setText("")
            GlobalInfo.editing = false
        } else {
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The gender chosen in the dialog is stored in MyInfo and in the settings before a new
     * connection starts with it. Same 500 ms double-tap guard as the other buttons.
     */
    fun onFaveGenderBtnClick() {
        if (dataBinding.clGender.tag == "open") return
        dataBinding.clGender.tag = "open"
        val fragment = ConnectGenderDialogFragment.newInstance(object : ConnectGenderDialogFragment.OnStartListener {
            override fun onStart(nGender: Int) {
                MyInfo.genderItem = nGender
                SettingUtil.setGenderItem(this@HomeActivity, nGender)
                doNewConnect()
            }

        })
        fragment.show(supportFragmentManager, "")
        GlobalScope.launch {
            delay(500)
            runOnUiThread { dataBinding.clGender.tag = "normal" }
        }
    }

    /**
     * Same flow as the gender choice, storing the distance value as intervalItem in MyInfo and in
     * the settings.
     */
    fun onDistanceConnectBtnClick() {
        if (dataBinding.clInterval.tag == "open") return
        dataBinding.clInterval.tag = "open"
        val fragment = ConnectDistanceDialogFragment.newInstance(object : ConnectDistanceDialogFragment.OnStartListener {
            override fun onStart(pNDistance: Int) {
                MyInfo.intervalItem = pNDistance
                SettingUtil.setIntervalItem(this@HomeActivity, pNDistance)
                doNewConnect()
            }
        })
        fragment.show(supportFragmentManager, "")
        GlobalScope.launch {
            delay(500)
            runOnUiThread { dataBinding.clInterval.tag = "normal" }
        }
    }

    /**
     * The show-distance dialog only restarts the connection; nothing is stored here.
     */
    fun onShowDistanceBtnClick() {
        if (dataBinding.clShowDist.tag == "open") return
        dataBinding.clShowDist.tag = "open"
        val fragment = ConnectShowDistDialogFragment.newInstance(object : ConnectShowDistDialogFragment.OnStartListener {
            override fun onStart() {
                doNewConnect()
            }

        })
        fragment.show(supportFragmentManager, "")
        GlobalScope.launch {
            delay(500)
            runOnUiThread { dataBinding.clShowDist.tag = "normal" }
        }
    }

    fun onBuySoundItemBtnClick() {
        val audioChargePointSelectDialogFragment = AudioChargePointSelectDialogFragment()
        audioChargePointSelectDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * Starts recording on press. In the disconnected or not-yet-connected state it hides the
     * recorder panel and sets the record button's tag back to IDLE. Without microphone permission
     * it requests code 14 and hides the panel.
     */
    internal fun onStartAudioRecord() {
        if (dataBinding.viewModel?.isDisconnected() == true) {
            dataBinding.clAudioRecorder.visibility = View.GONE

            dataBinding.clRecording.visibility = View.GONE
            dataBinding.clPause.visibility = View.GONE
            dataBinding.llRecordCancelHint.visibility = View.GONE
            dataBinding.llRecordLongTouchHint.visibility = View.GONE

            dataBinding.btnStartRecord.tag = AudioRecordState.IDLE
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            if (!PermissionExt.checkAudioRecordPermission(this@HomeActivity)) {
                PermissionExt.requestAudioRecordPermission(this, 14)
                dataBinding.clAudioRecorder.visibility = View.GONE

                dataBinding.clRecording.visibility = View.GONE
                dataBinding.clPause.visibility = View.GONE
                dataBinding.llRecordCancelHint.visibility = View.GONE
                dataBinding.llRecordLongTouchHint.visibility = View.GONE
                return
            }

            dataBinding.clAudioRecorder.visibility = View.VISIBLE

            dataBinding.clRecording.visibility = View.VISIBLE
            dataBinding.clPause.visibility = View.GONE
            dataBinding.llRecordCancelHint.visibility = View.VISIBLE
            dataBinding.llRecordLongTouchHint.visibility = View.GONE

            // vibrate
            val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists from API 26 (O); older releases use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 30 ms pulse at amplitude 150, on the 1 to 255 scale.
                v.vibrate(VibrationEffect.createOneShot(30L, 150))
            } else {
                //deprecated in API 26
                v.vibrate(30L)
            }

            // The recorder is created lazily, and this activity registers as its volume listener.
            if (mAudioRecorder == null) {
                mAudioRecorder = AudioRecorder()
                mAudioRecorder?.addVisualizerListener(this)
            }
            // The file recording starts only when the view model accepts the start. The file name
            // is "audio" plus the current millisecond time, in the app's audio directory.
            if (dataBinding.viewModel != null && dataBinding.viewModel!!.startAudioRecord()) {
                mAudioRecorder?.recordAudio("audio" + System.currentTimeMillis().toString(), CommonUtil.getAudioDir(this@HomeActivity))
            }
            return
        }
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
        dataBinding.clAudioRecorder.visibility = View.GONE

        dataBinding.clRecording.visibility = View.GONE
        dataBinding.clPause.visibility = View.GONE
        dataBinding.llRecordCancelHint.visibility = View.GONE
        dataBinding.llRecordLongTouchHint.visibility = View.GONE

        dataBinding.btnStartRecord.tag = AudioRecordState.IDLE
    }

    /**
     * Runs when the view model emits its stop event. The view model and the recorder are stopped
     * first, so recording ends whatever the connection state, and only then does the method decide
     * whether to send.
     */
    internal fun onStopAndSendAudio() {
        dataBinding.clAudioRecorder.visibility = View.GONE

        dataBinding.clRecording.visibility = View.GONE
        dataBinding.clPause.visibility = View.GONE
        dataBinding.llRecordCancelHint.visibility = View.GONE
        dataBinding.llRecordSendHint.visibility = View.GONE
        dataBinding.llRecordLongTouchHint.visibility = View.GONE
        dataBinding.viewModel?.stopAudioRecord()
        mAudioRecorder?.stopRecord()

        if (dataBinding.viewModel?.isDisconnected() == true) {
            mAudioRecorder = null
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            // Status 7 and then the file with its recorded time are sent only when the recorder
            // produced a non-empty path. The recorder is dropped on every path.
            if (mAudioRecorder != null && mAudioRecorder!!.getFilePath().isNotEmpty()) {
                dataBinding.viewModel?.sendStatusMessage(7)
                dataBinding.viewModel?.sendAudioMessage(mAudioRecorder!!.getFilePath(), mAudioRecorder!!.getRecordTime())
            }
            mAudioRecorder = null
            return
        }
        mAudioRecorder = null
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
    }

    /**
     * Pausing keeps the panel open with the pause view and the send hint. Only a recorder that is
     * currently recording is paused, in the view model and the recorder together.
     */
    internal fun onPauseRecording() {
        // When the partner is gone or not yet connected, the recording is cancelled and the button
        // goes back to IDLE.
        if (dataBinding.viewModel?.isDisconnected() == true) {
            dataBinding.btnStartRecord.tag = AudioRecordState.IDLE
            onCancelSendAudio()
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            dataBinding.clAudioRecorder.visibility = View.VISIBLE

            dataBinding.clRecording.visibility = View.GONE
            dataBinding.clPause.visibility = View.VISIBLE
            dataBinding.llRecordLongTouchHint.visibility = View.GONE

            dataBinding.llRecordCancelHint.visibility = View.GONE
            dataBinding.llRecordSendHint.visibility = View.VISIBLE

            if (mAudioRecorder != null && mAudioRecorder!!.isRecording()) {
                dataBinding.viewModel?.pauseAudioRecord()
                mAudioRecorder!!.pauseRecord()
            }
            return
        }
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
        dataBinding.btnStartRecord.tag = AudioRecordState.IDLE
        onCancelSendAudio()
    }

    /**
     * Mirrors onPauseRecording: the recording view and the cancel hint return, and the view model
     * and the recorder resume together when one is recording.
     */
    internal fun onResumeRecording() {
        if (dataBinding.viewModel?.isDisconnected() == true) {
            dataBinding.btnStartRecord.tag = AudioRecordState.IDLE
            onCancelSendAudio()
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            dataBinding.clAudioRecorder.visibility = View.VISIBLE

            dataBinding.clRecording.visibility = View.VISIBLE
            dataBinding.clPause.visibility = View.GONE
            dataBinding.llRecordLongTouchHint.visibility = View.GONE

            dataBinding.llRecordSendHint.visibility = View.GONE
            dataBinding.llRecordCancelHint.visibility = View.VISIBLE

            if (mAudioRecorder != null && mAudioRecorder!!.isRecording()) {
                dataBinding.viewModel?.resumeAudioRecord()
                mAudioRecorder!!.resumRecord()
            }
            return
        }
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
        dataBinding.btnStartRecord.tag = AudioRecordState.IDLE
        onCancelSendAudio()
    }

    /**
     * Hides every recorder view, cancels the recorder's file and the view model's recording state,
     * and drops the recorder. With no recorder, only the views and the view model are touched.
     */
    internal fun onCancelSendAudio() {
        dataBinding.clAudioRecorder.visibility = View.GONE

        dataBinding.clRecording.visibility = View.GONE
        dataBinding.clPause.visibility = View.GONE
        dataBinding.llRecordCancelHint.visibility = View.GONE
        dataBinding.llRecordSendHint.visibility = View.GONE
        dataBinding.llRecordLongTouchHint.visibility = View.GONE
        mAudioRecorder?.cancel()
        dataBinding.viewModel?.cancelAudioRecord()
        mAudioRecorder = null
    }

    /**
     * Fed by the view model's purchase event, with the audio message to offer.
     */
    private fun onShowAudioPurchase(audio: Audio) {
        val dialog = AudioPurchaseDialog.newInstance(audio)
        dialog.show(supportFragmentManager, null)
    }

    private fun onShowImagePurchase(image: Image) {
        val dialog = ImagePurchaseDialog.newInstance(image)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Handles the login status from the view model. Null means no result and is treated as a
     * failure. A non-zero status shows the block dialog, which finishes the activity when closed.
     * Only 0 continues setup.
     */
    private fun onLoginSuccessEvent(status: Int?) {
        if (status == null) {
            onLoginFailedEvent()
            return
        }
        if (status != 0) {
            val dialog = BlockSupportDialog.newInstance {
                finish()
            }
            dialog.show(supportFragmentManager, "")
            return
        }
        // Subscribes to the push topic that matches MyInfo.gender and unsubscribes from the other,
        // so a gender change moves the device between the two topics.
        if (MyInfo.gender == 0) {
            FirebaseMessaging.getInstance().subscribeToTopic("rchat_push_msg_male_0")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("rchat_push_msg_female_0")
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("rchat_push_msg_female_0")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("rchat_push_msg_male_0")
        }
        initBilling()
        initFreeCharge()
        if ("W" == "W") {
            NoticeFragment.load(this, 3, 0, "web")
        } else {
            NoticeFragment.load(this, 3, 0, "onestore")
        }
        // A positive check-in value shows the check-in dialog, which starts the first connection
        // itself, so the rest of this method is skipped.
        if (MyInfo.checkIn > 0) {
            val dialog = CheckInDialog.newInstance(object : CheckInDialog.OnStartListener {
                override fun onStart() {
                    this@HomeActivity.doFirstConnect()
                }
            })
            dialog.show(supportFragmentManager, "")
            return
        } else {
            // The direct charge event dialog appears only while the event is available and the
            // stored "day_after" time is earlier than now.
            if (MyInfo.directChargeSetting?.isEventAvailableNow() == true) {
                val prefsUtil = SPUtils.getInstance("direct_charge_event")
                val timeStamp = prefsUtil.getLong("day_after")
                val cal = Calendar.getInstance()
                if (timeStamp < cal.timeInMillis) {
                    val fragment = DirectChargeEventDialog()
                    fragment.show(supportFragmentManager, null)
                }

            }
        }
        // Refreshes all bound views, since login has filled in MyInfo.
        dataBinding.invalidateAll()
        val builder = AlertDialog.Builder(this@HomeActivity)
        // Covers the case where neither the gender item nor the interval item is active. With
        // show-distance active, connecting needs location, and a disabled provider stops here
        // without connecting. Otherwise the item guide shows at most once: when the popup is still
        // enabled and an item was bought, the popup is switched off for good and the dialog offers
        // the shop or a connection.
        if (!MyInfo.isGenderItemValid() && !MyInfo.isIntervalItemValid()) {
            if (MyInfo.isShowDistItemValid()) {
                if (!isLocationEnabled()) return
                doFirstConnect()
            } else {
                if (SettingUtil.isItemBuyPopupEnabled(this)) {
                    if (SettingUtil.isItemBought(this)) {
                        SettingUtil.setItemBuyPopupEnabled(this, false)
                        builder.setTitle(getString(R.string.activity_item_guide_title))
                        builder.setMessage(getString(R.string.activity_item_guide_desc))
                        builder.setPositiveButton(getString(R.string.common_confirm), DialogInterface.OnClickListener { di, _ ->
                            try {
                                val dialog = ShopDialog.newInstance(-1)
                                dialog.show(this@HomeActivity.supportFragmentManager, "")
                                di.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                        builder.setNegativeButton(getString(R.string.common_cancel), DialogInterface.OnClickListener { di, _ ->
                            try {
                                this@HomeActivity.doFirstConnect()
                                di.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                        val alertDialog = builder.create()
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.show()
                        return
                    }
                }
                doFirstConnect()
            }
            return
        }
        var title = ""
        var message = ""
        // Reaching here means at least one item is active. Only gender active picks the gender
        // notice, only interval active picks the interval notice, and both active pick the
        // combined notice. The interval cases also need location and return without the notice
        // when it is off.
        if (!MyInfo.isGenderItemValid() || !MyInfo.isIntervalItemValid()) {
            if (MyInfo.isGenderItemValid()) {
                title = getString(R.string.activity_gender_item_in_use_title)
                message = getString(R.string.activity_gender_item_in_use_desc)
            } else if (MyInfo.isIntervalItemValid()) {
                title = getString(R.string.activity_interval_item_in_use_title)
                message = getString(R.string.activity_interval_item_in_use_desc)
                if (!isLocationEnabled()) return
            }
        } else {
            title = getString(R.string.activity_item_in_use_title)
            message = getString(R.string.activity_item_in_use_desc)
            if (!isLocationEnabled()) return
        }
        builder.setTitle(title)
        builder.setMessage(message)
        // The first connection starts only from the notice's confirm button.
        builder.setPositiveButton(R.string.common_confirm, DialogInterface.OnClickListener { di, _ ->
            try {
                this@HomeActivity.doFirstConnect()
                di.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        builder.show()
    }

    /**
     * When a network connection exists, a failed login leads to registration; offline, only a
     * toast appears.
     */
    private fun onLoginFailedEvent() {
        if (PhoneUtil.isNetworkConnected(this@HomeActivity))
            doRegister()
        else Toast.makeText(this, R.string.common_network_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Acts only while modeType is 121. The picker, editor and options flows set 123, 124 and 122,
     * so the prompt is held back while they run.
     */
    private fun onUserDisconnected() {
        if (GlobalInfo.modeType != 121) return
        if (mNewConnectDialog != null) {
            if (!mNewConnectDialog!!.isHidden) {
                try {
                    mNewConnectDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A fresh prompt is made each time, and starting from it reconnects without the connecting
        // animation.
        mNewConnectDialog = NewConnectDialog.newInstance(object: NewConnectDialog.OnStartListener {
            override fun onStart() {
                this@HomeActivity.doNewConnect(false)
            }
        })
        try {
            mNewConnectDialog?.show(supportFragmentManager, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the reconnect prompt, if one was shown, once a partner connects.
     */
    private fun onUserConnected() {
        try {
            mNewConnectDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the soft keyboard attached to the chat input.
     */
    fun onListClicked() {
        val ipm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ipm.hideSoftInputFromWindow(dataBinding.edChat.windowToken, 0)
    }

    private fun doFirstConnect() {
        viewModel.doConnect()
    }

    /**
     * Restarts pairing. Location is needed when the interval item is valid with intervalItem above
     * 0, or when show-distance is valid. For example, a valid interval item with intervalItem 0
     * and no show-distance skips both the location check and the radar dialog.
     */
    internal fun doNewConnect(connectAniFlag: Boolean = true) {
        if (MyInfo.isIntervalItemValid() && MyInfo.intervalItem > 0 || MyInfo.isShowDistItemValid()) {
            // With both providers off, startLocationUpdates ends up showing a prompt, and no
            // connection starts until the user tries again.
            if (!isLocationEnabled()) {
                startLocationUpdates()
                return
            }
            if (gpsInfo != null) {
                val location = gpsInfo!!.getLocation()
                if (location != null) {
                    viewModel.saveLocation(location.latitude, location.longitude)
                }
            }
        }
        if (MyInfo.isIntervalItemValid() && MyInfo.intervalItem > 0) {
            showSearchUserView()
        }
        // The animation state is set first: 1 shows the connecting animation and 0 hides it. Then
        // the current partner is dropped before the new connect.
        viewModel.connectingAniState.set(if (connectAniFlag) 1 else 0)
        viewModel.doDisconnect()
        viewModel.doConnect()
    }

    /**
     * Missing device permissions are requested with code 12. The result handler either runs this
     * again or finishes the activity.
     */
    private fun doLogin() {
        if (!PermissionExt.checkDevicePermissions(this@HomeActivity)) {
            PermissionExt.requestDevicePermission(this, 12)
            return
        }
        val deviceInfo = DeviceInfo.getInstance(this@HomeActivity)
        // Logs in with the DeviceInfo iid and the Firebase token; a null DeviceInfo sends a null
        // iid.
        viewModel.login(deviceInfo?.iid, FirebaseInstanceId.getInstance().token)
    }

    /**
     * On start, the chosen gender goes to signUp together with the phone number, iid, token and
     * the stored referrer path and uid. A null DeviceInfo sends nothing.
     */
    private fun doRegister() {
        val registerPopup = RegisterDialog.newInstance(object : RegisterDialog.OnStartListener {
            override fun onStart(pNGender: Int) {
                DeviceInfo.getInstance(this@HomeActivity)?.run {
                    val referrerPath = SettingUtil.getReferrerPath(this@HomeActivity)
                    val referrerUID = SettingUtil.getReferrerUID(this@HomeActivity)
                    viewModel.signUp(phonNumber, iid, FirebaseInstanceId.getInstance().token, pNGender, referrerPath, referrerUID)
                }
            }
        })
        registerPopup.show(supportFragmentManager, "")
    }

    /**
     * This prompt cannot be cancelled or dismissed by touching outside it; its only button opens
     * the system location settings, and the return is handled under RC_LOCATION_SETTING_ENABLE.
     */
    private fun buildAlertMessageNoProvider() {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.activity_location_enable_confirm))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.common_setting)) { dialog, id ->
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), RC_LOCATION_SETTING_ENABLE)
                    dialog.cancel()
                }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    private fun checkIntent() {
        if (intent != null) {
            val notification = intent.getStringExtra("Notification")
            if (notification != null) {
                if (notification == "NewMessage") {
                    val supporPopup = SupportAnswerDialog.newInstance()
                    supporPopup.show(supportFragmentManager, "")
                    return
                }
            }
        }
    }

    /**
     * Shows a radar dialog while a distance-limited search runs and ties SearchUserTimerTask to
     * it. Cancelling always disconnects; dismissing disconnects only when no partner is connected.
     */
    private fun showSearchUserView() {
        if (intervalTimerCount > 0) return
        val radarView = layoutInflater.inflate(R.layout.alert_radarview, null)
        val builder = AlertDialog.Builder(this@HomeActivity)
        builder.setTitle(R.string.search_interval_view_title)
        builder.setMessage(R.string.search_interval_view_message)
        builder.setView(radarView)
        builder.setNegativeButton(R.string.common_cancel) { dialog, which ->
            dialog.dismiss()
            intervalTimerCount = 0
            mTimer?.cancel()
            mTimer?.purge()
            viewModel.doDisconnect()
        }
        val searchUserDialog = builder.create()
        searchUserDialog.setOnDismissListener {
            intervalTimerCount = 0
            mTimer?.cancel()
            mTimer?.purge()
            if (!viewModel.isUserConnected()) {
                viewModel.doDisconnect()
            }
        }
        searchUserDialog.setCanceledOnTouchOutside(false)
        // If the dialog cannot be shown, the counter is reset and no timer starts.
        try {
            searchUserDialog.show()
        } catch (e: Exception) {
            intervalTimerCount = 0
            e.printStackTrace()
            return
        }
        // A new task and a new Timer are made each time, because a TimerTask can be scheduled only
        // once and a cancelled Timer accepts no new tasks.
        if (mTask != null) mTask = null
        mTask = SearchUserTimerTask(this@HomeActivity, searchUserDialog)
        mTimer = Timer()
        intervalTimerCount = 0
        // The first run comes after 1 s, and then one run every second.
        mTimer?.schedule(mTask, 1000, 1000)
    }

    private fun showDefaultClosePopup() {
        if (exitDialog == null) {
            exitDialog = AlertDialog.Builder(this@HomeActivity)
                .setMessage(getString(R.string.activity_confirm_exit))
                .setPositiveButton(getString(R.string.common_confirm)) { _, _ -> this@HomeActivity.finish() }
                .setNegativeButton(getString(R.string.common_cancel), null)
                .create()
        }

        // The dialog was built once above, and this shows it again.
        exitDialog!!.show()
    }

    private val inputLength: Int
        get() {
            return dataBinding.edChat.text.length
        }

    /**
     * Copies the drawing cache into a new bitmap before turning the cache off, because turning it
     * off discards the cached bitmap. Any exception gives null.
     */
    private fun getScreenShot(): Bitmap? {
        return try {
            val view = dataBinding.root.rootView
            view.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(view.getDrawingCache())
            view.isDrawingCacheEnabled = false
            bitmap
        } catch (e: Exception) {
            null
        }

    }

    fun obtainViewModel(): HomeViewModel = obtainViewModel(HomeViewModel::class.java)

    /**
     * Binds MyInfo, this activity and the view model into the layout, and registers the view model
     * as a lifecycle observer. Each view-model event is then mapped to a handler here, and these
     * observers follow this activity's lifecycle.
     */
    private fun initViewModel() {
        dataBinding.myInfo = MyInfo
        dataBinding.activityView = this
        val viewModel = obtainViewModel().also {
            lifecycle.addObserver(it)
            dataBinding.viewModel = it
        }
        viewModel.apply {
            this@HomeActivity.setupToast(this@HomeActivity, toastMessage, Toast.LENGTH_SHORT)
            this@HomeActivity.setupStrToast(this@HomeActivity, toastStrMessage, Toast.LENGTH_SHORT)

            onLoginSuccessEvent.observe(this@HomeActivity, Observer<Int?> {
                this@HomeActivity.onLoginSuccessEvent(it)
            })

            onLoginFailedEvent.observe(this@HomeActivity, Observer<Any?> {
                this@HomeActivity.onLoginFailedEvent()
            })

            onSignUpFailedEvent.observe(this@HomeActivity, Observer<Any?> {
                this@HomeActivity.finish()
            })

            onUpdateBackground.observe(this@HomeActivity, Observer<Any?> {
                this@HomeActivity.applyBackground()
            })

            onUpdateTheme.observe(this@HomeActivity, Observer<Any?> {
                this@HomeActivity.applyTheme()
            })

            // A finished purchase is consumed only when its id is non-null.
            onPurchaseEndEvent.observe(this@HomeActivity, Observer<String?>{
                it?.let { it1 -> this@HomeActivity.consumePurchase(it1) }
            })

            onDisconnectedEvent.observe(this@HomeActivity, Observer<Any?>{
                this@HomeActivity.onUserDisconnected()
            })

            onConnectedEvent.observe(this@HomeActivity, Observer<Any?>{
                this@HomeActivity.onUserConnected()
            })

            onStopAudioRecordEvent.observe(this@HomeActivity, Observer<Any?>{
                this@HomeActivity.onStopAndSendAudio()
            })

            onShowAudioPurchaseEvent.observe(this@HomeActivity, Observer<Audio> {
                this@HomeActivity.onShowAudioPurchase(it)
            })

            onShowImagePurchaseEvent.observe(this@HomeActivity, Observer<Image> {
                this@HomeActivity.onShowImagePurchase(it)
            })

        }

        // Assigned last; the lateinit field is first read after this, in init.
        this.viewModel = viewModel
    }

    /**
     * When Xconf is not valid, the screen shows a toast and finishes. Otherwise the steps run in
     * order: location, broadcasts, views and lists, then login.
     */
    private fun init() {
        if (!Xconf.isValid()) {
            Toast.makeText(this, R.string.common_server_disconnected_msg, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        initLocation()
        initBroadCastReceiver()
        initData()

        doLogin()
    }

    /**
     * Both actions go through the in-process local broadcast manager, so only senders inside this
     * app reach mMainBrReceiver.
     */
    private fun initBroadCastReceiver() {
        val intentFilter = IntentFilter("force_quit_command").apply {
            addAction("br_point_charge")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mMainBrReceiver, intentFilter)

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initData() {
        // The adapter's callback scrolls the list to its last item, keeping the newest message in
        // view.
        mListAdapter = ChatAdapter(this@HomeActivity, viewModel) {
            if (dataBinding.lstChat.adapter != null) {
                dataBinding.lstChat.scrollToPosition(dataBinding.lstChat.adapter!!.itemCount - 1)
            }
        }

        mLayoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.VERTICAL, false)

        dataBinding.lstChat.adapter = mListAdapter
        dataBinding.lstChat.layoutManager = mLayoutManager!!

        addBanner()
        applyBackground()
        applyTheme()

        addTextChangeEvent()
        addSoftKeyBoardHideEvent()
        setEditKeyListener(SettingUtil.isUsingSendByEnterkey(this@HomeActivity))

        // The sound item UI is hidden only when a valid config says the sound item is not used.
        if (Xconf.isValid() && !Xconf.service.usingSoundItem) {
            dataBinding.clSound.visibility = View.GONE
        }

        mVolumeMeterBarList.add(dataBinding.ivVolume0)
        mVolumeMeterBarList.add(dataBinding.ivVolume1)
        mVolumeMeterBarList.add(dataBinding.ivVolume2)
        mVolumeMeterBarList.add(dataBinding.ivVolume3)
        mVolumeMeterBarList.add(dataBinding.ivVolume4)
        mVolumeMeterBarList.add(dataBinding.ivVolume5)
        mVolumeMeterBarList.add(dataBinding.ivVolume6)
        mVolumeMeterBarList.add(dataBinding.ivVolume7)
        mVolumeMeterBarList.add(dataBinding.ivVolume8)
        mVolumeMeterBarList.add(dataBinding.ivVolume9)
        mVolumeMeterBarList.add(dataBinding.ivVolume10)
        mVolumeMeterBarList.add(dataBinding.ivVolume11)
        mVolumeMeterBarList.add(dataBinding.ivVolume12)

        // The recorder panel starts hidden with the button in IDLE, and touches on the record
        // button go to RecordButtonTouchListener.
        dataBinding.clAudioRecorder.visibility = View.GONE

        dataBinding.clRecording.visibility = View.GONE
        dataBinding.clPause.visibility = View.GONE
        dataBinding.llRecordLongTouchHint.visibility = View.GONE
        dataBinding.llRecordSendHint.visibility = View.GONE

        dataBinding.llRecordCancelHint.visibility = View.GONE
        dataBinding.btnStartRecord.tag = AudioRecordState.IDLE

        dataBinding.btnStartRecord.setOnTouchListener(RecordButtonTouchListener(this))
    }

    /**
     * Colors the header, the point label, the buttons, the labels and the record hint from the
     * current theme, and swaps the record button image.
     */
    private fun applyTheme() {
        dataBinding.clHeader.setBackgroundColor(themeInfo.getThemeColor())

        // The rlTxtRound background has to be a GradientDrawable; the cast throws for any other
        // drawable.
        val bgShape = dataBinding.rlTxtRound.background as GradientDrawable
        bgShape.setColor(themeInfo.getFontColor())
        dataBinding.txtPLabel.setTextColor(themeInfo.getThemeColor())
        dataBinding.txtMyPoint.setTextColor(themeInfo.getFontColor())
        dataBinding.btnMore.setBackgroundColor(themeInfo.getThemeColor())
        dataBinding.btnMore.setTextColor(themeInfo.getFontColor())
        dataBinding.textView2.setTextColor(themeInfo.getFontColor())
        dataBinding.textView3.setTextColor(themeInfo.getFontColor())
        dataBinding.textView6.setTextColor(themeInfo.getFontColor())
        dataBinding.textView7.setTextColor(themeInfo.getFontColor())
        dataBinding.textView4.setTextColor(themeInfo.getFontColor())
        dataBinding.textView5.setTextColor(themeInfo.getFontColor())

        dataBinding.btnSend.setBackgroundColor(themeInfo.getThemeColor())
        dataBinding.btnSend.setTextColor(themeInfo.getFontColor())

        dataBinding.txtCancelRecordHint.setBackgroundColor(themeInfo.getThemeColor())
        dataBinding.btnStartRecord.setImageResource(themeInfo.startRecordBtnImage)
    }

    /**
     * Sets the list background according to its type: none gives sky blue, image gives the saved
     * file scaled within 500x500, color gives the stored value, and any other type gives white.
     */
    private fun applyBackground() {
        setBackgroundFrame()

        if (BackgroundInfo.NONE == backgroundInfo.getType()) {
            dataBinding.imgListbg.setImageBitmap(null)
            dataBinding.imgListbg.setBackgroundColor(resources.getColor(R.color.skyblue))
        } else if (BackgroundInfo.IMAGE == backgroundInfo.getType()) {
            val imageFile = File(BackgroundInfo.getInstance(this).getValue())
            // A missing image file leaves the current background as it is.
            if (!imageFile.exists()) return
            val backgroundImage = ImageUtils.getBitmap(backgroundInfo.getValue(), 500, 500)
            dataBinding.imgListbg.setImageBitmap(backgroundImage)
        } else if (BackgroundInfo.COLOR == backgroundInfo.getType()) {
            dataBinding.imgListbg.setImageBitmap(null)
            // The stored value has to be a string that Color.parseColor accepts, such as
            // "#RRGGBB"; anything else throws.
            dataBinding.imgListbg.setBackgroundColor(Color.parseColor(backgroundInfo.getValue()))
        } else {
            dataBinding.imgListbg.setImageBitmap(null)
            dataBinding.imgListbg.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Sizes the frame view to the full device resolution.
     */
    private fun setBackgroundFrame() {
        val deviceResolution = DeviceInfo.getDeviceResolution(this)
        dataBinding.frameImageView.layoutParams.width = deviceResolution.x
        dataBinding.frameImageView.layoutParams.height = deviceResolution.y
    }

    private fun addTextChangeEvent() {
        dataBinding.edChat.addTextChangedListener(object : TextWatcher {
            // Shows the send button while the input is non-empty and the more button while it is
            // empty. A typing status goes out only on a change, and only when the last message is
            // not a "wait" or "disconnected" one.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val iStatus: Int
                val length = inputLength
                if (length != 0) {
                    dataBinding.btnSend.visibility = View.VISIBLE
                    dataBinding.btnMore.visibility = View.GONE
                } else {
                    dataBinding.btnSend.visibility = View.GONE
                    dataBinding.btnMore.visibility = View.VISIBLE
                }
                val message = viewModel.getLastMessageData()
                if (message != null) {
                    val type = message.type
                    if ("wait" != type && "disconnected" != type) {
                        // For example, typing "a" turns editing on and sends 1, typing "ab" sends
                        // nothing, and deleting back to empty turns editing off and sends 0.
                        if (!GlobalInfo.editing && length != 0) {
                            GlobalInfo.editing = true
                            iStatus = 1
                        } else if (GlobalInfo.editing && length == 0) {
                            GlobalInfo.editing = false
                            iStatus = 0
                        } else {
                            return
                        }
                        viewModel.sendStatusMessage(iStatus)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        })
        // Long-click is turned off and a custom action-mode callback is installed on the chat
        // input.
        dataBinding.edChat.isLongClickable = false

        try {
            dataBinding.edChat.customSelectionActionModeCallback = TextChangeActionModeCallback()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun addSoftKeyBoardHideEvent() {
        // A click on the chat input goes to SoftKeyBoardHideClickListener.
        dataBinding.edChat.setOnClickListener(SoftKeyBoardHideClickListener(this))

        val ipm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dataBinding.lstChat.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                ipm.hideSoftInputFromWindow(dataBinding.edChat.windowToken, 0)
            }
        })
    }

    /**
     * When the setting is on, the field becomes single-line and Enter sends the message; when it
     * is off, Enter inserts a new line and no key listener is attached.
     */
    private fun setEditKeyListener(isDirectSend: Boolean) {
        if (!isDirectSend) {
            dataBinding.edChat.setSingleLine(false)
            dataBinding.edChat.setOnKeyListener(null)
        } else {
            dataBinding.edChat.setSingleLine(true)
            dataBinding.edChat.isLongClickable = false
            dataBinding.edChat.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    onSendMessageBtnClick()
                    return@OnKeyListener true
                }
                false
            })
        }
    }

    /**
     * Redraws the whole chat list.
     */
    fun refreshChat() {
        dataBinding.lstChat.adapter?.notifyDataSetChanged()
    }

    /**
     * Passes the transaction id and the receipt to the view model for processing.
     */
    override fun doPurchaseItem(txId: String, receipt: String) {
        viewModel.purchaseOneStoreItem(txId, receipt)
    }

    /**
     * Same connection checks as onSendMessageBtnClick before the safe number is sent.
     */
    override fun onSendSafeNumber() {
        if (dataBinding.viewModel?.isDisconnected() == true) {
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            dataBinding.viewModel?.sendSafeNumberMessage()
            return
        }
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the uip and point in GlobalInfo, because the image sent from onActivityResult reads
     * them there.
     */
    override fun onSendGalleryImage(uip: Int, point: Int) {
        if (dataBinding.viewModel?.isDisconnected() == true) {
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            GlobalInfo.currentUip = uip
            GlobalInfo.currentPoint = point
            // From API 23 (M) storage access is a runtime permission; a refusal arrives under code
            // 2. Older releases grant it at install time and go straight to the picker.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (!PermissionExt.checkStoragePermission(this@HomeActivity)) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2)
                } else {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    dataBinding.viewModel?.sendStatusMessage(2)
                    GlobalInfo.modeType = 123
                    startActivityForResult(intent, GALLERY_REQUEST_FOR_SEND)
                }
            } else {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                dataBinding.viewModel?.sendStatusMessage(2)
                GlobalInfo.modeType = 123
                startActivityForResult(intent, GALLERY_REQUEST_FOR_SEND)
            }
            return
        }
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends status 2 and then either asks for the camera permission with code 3 or opens the
     * CropImage chooser directly.
     */
    override fun onSendCameraImage(uip: Int, point: Int) {
        if (dataBinding.viewModel?.isDisconnected() == true) {
            Toast.makeText(this@HomeActivity, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show()
            return
        }
        if (dataBinding.viewModel?.isUserConnected() == true) {
            GlobalInfo.currentUip = uip
            GlobalInfo.currentPoint = point

            dataBinding.viewModel?.sendStatusMessage(2)
            // The camera permission is requested only when CropImage reports that an explicit
            // camera permission is required.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CropImage.isExplicitCameraPermissionRequired(this)) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 3)
            } else {
                GlobalInfo.modeType = 123
                CropImage.startPickImageActivity(this@HomeActivity)
            }
            return
        }
        Toast.makeText(this@HomeActivity, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show()
    }

    override fun onExportMsg() {
        // Exports the conversation text from list2String through CommonUtil.doExport, and only
        // when the view model is bound.
        val message = dataBinding.viewModel?.list2String()
        message?.let { CommonUtil.doExport(this, getString(R.string.activity_export_conversation), it) }
    }

    /**
     * Chooses the location source. When Play Services is available, a GoogleApiClient is built
     * once and connected. Otherwise GpsUtil is set up with mLocationListener, its first fix is
     * saved, and a provider-change receiver is registered once.
     */
    private fun initLocation() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result == ConnectionResult.SUCCESS) {
            if (mGoogleApiClient == null) {
                mGoogleApiClient = GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener {
                        val msg = "Can't connect to Google Play Services Location API!"
                        if (msg == "server_error") {
                            Toast.makeText(this@HomeActivity, R.string.common_server_error, Toast.LENGTH_SHORT).show()
                        } else if (msg == "network_error") {
                            Toast.makeText(this@HomeActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
                        } else if (msg.isNotEmpty()) {
                            Toast.makeText(this@HomeActivity, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                    .addApi(LocationServices.API)
                    .build()
            }
            // Connects only when not already connected, and onConnected follows on success.
            if (mGoogleApiClient != null && !mGoogleApiClient!!.isConnected) mGoogleApiClient!!.connect()
        } else {
            // Google Play Service not available
            if (gpsInfo == null) {
                gpsInfo = GpsUtil(this@HomeActivity)
                gpsInfo!!.setOnLocationListener(mLocationListener)
            }
            // Saves an initial fix right away when GpsUtil reports one.
            gpsInfo!!.getLocation()
            if (gpsInfo!!.isGetLocation) {
                viewModel.saveLocation(gpsInfo!!.latitude, gpsInfo!!.longitude)
            }
            if (mLocationProviderReceiver == null) {
                mLocationProviderReceiver = LocationProviderReceiver()
                registerReceiver(mLocationProviderReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
            }
        }
    }

    /**
     * Without a connected client, this only prompts for settings when both providers are off and
     * returns false. With a connected client and location permission, it checks the device
     * settings for a high-accuracy request.
     */
    private fun startLocationUpdates(): Boolean {
        if (mGoogleApiClient == null || !mGoogleApiClient!!.isConnected) {
            if (!isLocationEnabled()) {
                buildAlertMessageNoProvider()
            }
            return false
        }

        if (PermissionExt.checkLocationPermission(this@HomeActivity)) {
            // High accuracy with updates every 1000 ms, and never faster than 1000 ms.
            val request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(1000L)
                    .setFastestInterval(1000L)

            val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
            val task = LocationServices.getSettingsClient(this@HomeActivity).checkLocationSettings(builder.build())
            // The success listener is bound to this activity, so it is removed when the activity
            // stops; HomeLocationSettingsListener gets the request.
            task.addOnSuccessListener(this@HomeActivity, HomeLocationSettingsListener(this@HomeActivity, request))

            // Only a ResolvableApiException leads to the prompt; other failures are ignored.
            task.addOnFailureListener(OnFailureListener { ex ->
                if (ex is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                    promptLocationEnable(ex)
                }
            })
        }
        return false
    }

    /**
     * This callback is removed from the fused client in onDestroy.
     */
    internal val mLocationCallback = HomeLocationCallback(this@HomeActivity)

    /**
     * Handles the two local actions registered in initBroadCastReceiver.
     */
    private val mMainBrReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when(intent.action) {

                "br_point_charge" -> {
                    // paid_point defaults to 0, so a missing or non-positive value shows nothing.
                    // A value such as 500 is formatted into the toast_point_purchased text.
                    val resultPoint = intent.getIntExtra("paid_point", 0)
                    if (resultPoint > 0) {
                        val msg = String.format(getString(R.string.toast_point_purchased), resultPoint)
                        val toast = when {
                            msg == "server_error" -> Toast.makeText(this@HomeActivity, R.string.common_server_error, Toast.LENGTH_SHORT)
                            msg == "network_error" -> Toast.makeText(this@HomeActivity, R.string.network_error, Toast.LENGTH_SHORT)
                            else -> Toast.makeText(this@HomeActivity, msg, Toast.LENGTH_SHORT)
                        }
                        if ((msg as CharSequence).isNotEmpty()) toast.show()
                    }
                }

                "force_quit_command" -> {
                    // Shows a toast and then asks the application to exit, when the context's
                    // application is a MyApplication.
                    Toast.makeText(this@HomeActivity, R.string.activity_toast_force_quit, Toast.LENGTH_SHORT).show()

                    val application = context?.applicationContext as MyApplication?
                    application?.exitApplication()
                }
            }


        }
    }

    /**
     * Registered only on the GpsUtil path, after gpsInfo has been set.
     */
    inner class LocationProviderReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                Logger.t(Tag).d("LocationProviderReceiver >>>")
                // Re-reads the location whenever the provider set changes, which relies on gpsInfo
                // being non-null.
                gpsInfo!!.getLocation()
            }
        }
    }

    /**
     * GpsUtil's listener, which forwards each non-null location to the view model.
     */
    private val mLocationListener = object: LocationListener {
        override fun onLocationChanged(location: Location?) {
            Logger.t(Tag).d("onLocationChanged")
            location?.run {
                viewModel.saveLocation(latitude, longitude)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {
            // Turning a provider off saves the coordinates 0.0, 0.0.
            viewModel.saveLocation(0.0, 0.0)
        }

    }

    /**
     * States kept in btnStartRecord's tag; this class writes only IDLE into that tag.
     */
    enum class AudioRecordState(val value: Int) {
        IDLE(0),
        LONG_TOUCH(1),
        RECORDING(2),
        PAUSE(3),
        FINISH(4)
    }

    /**
     * Offers to fix the location settings through the system resolution dialog, whose result
     * returns under RC_LOCATION_SETTING_ENABLE. Nothing is shown while the activity is finishing.
     */
    private fun promptLocationEnable(ex: ResolvableApiException) {
        if (isFinishing) return
        val builder = android.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.activity_location_enable_confirm))
            .setCancelable(false)
            .setPositiveButton(R.string.common_setting) { dialog, id ->
                try {
                    ex.startResolutionForResult(
                        this@HomeActivity,
                        RC_LOCATION_SETTING_ENABLE
                    )
                    dialog.cancel()
                } catch (th: Throwable) {
                    throw th
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

    }

    /**
     * True when either the GPS or the network provider is on.
     */
    private fun isLocationEnabled() : Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * onActivityResult compares results against these request codes, alongside the literal 200 and
     * 123; permission results use the literals 2, 3, 12 and 14.
     */
    companion object {
        private val Tag = HomeActivity::class.java.name
        const val RC_LOCATION_SETTING_ENABLE = 202
        const val GALLERY_REQUEST_FOR_SEND = 1
        const val GALLERY_REQUEST_FOR_BACKGROUND = 20
        const val CAMERA_REQUEST_FOR_BACKGROUND = 21
        const val COLOR_REQUEST_FOR_BACKGROUND = 22
        const val IMAGE_EDIT_FOR_SEND = 7
        const val IMAGE_EDIT_FOR_BACKGROUND = 23
    }
}
