/*
 * Checks and requests the runtime permission sets the app needs: at start-up, for the phone state,
 * for the camera, for storage, for location and for audio recording. Each check* method answers at
 * once, and each request* method starts the system dialog whose answer comes back later through
 * the activity's permission-result callback with the given request code. Below API 23 every check
 * returns true, because such permissions are granted at install. The constants are request codes,
 * meant to be passed as requestCode so that results can be told apart.
 */
package net.calrizo.randomchat.android.lib.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

object PermissionExt {
    /**
     * Every request code in this object has a distinct value, so a result can be mapped back to
     * the request that caused it.
     */
    const val STARTUP_PERMISSION_POPUP = 0x001

    const val SHOP_LOCATION_PERMISSION_INTERVAL_ITEM_REQUEST = 0x004
    const val SHOP_LOCATION_PERMISSION_SHOW_DIST_ITEM_REQUEST = 0x005
    const val HOME_LOCATION_PERMISSION_INTERVAL_ITEM_REQUEST = 0x006
    const val HOME_LOCATION_PERMISSION_SHOW_DIST_ITEM_REQUEST = 0x007

    const val HOME_LOGIN_DEVICE = 0x00C

    // File 공유 관련
    const val CAMERA_PERMISSION_SEND_IMAGE = 0x003

    const val STORAGE_PERMISSION_SEND_IMAGE = 0x002

    const val CAMERA_PERMISSION_ASK_SEND_IMAGE = 0x009

    const val STORAGE_PERMISSION_ASK_SEND_IMAGE = 0x008

    const val CONFIG_CAMERA = 0x00A

    const val CONFIG_PHOTO = 0x00B

    const val STORAGE_PERMISSION_SAVE_FILE = 0x00D
    const val AUDIO_RECORD_PERMISSION = 0x00E

    const val DPAD_PERMISSION = 0x063

    /**
     * Returns true only when every listed permission is granted; for an empty array all() returns
     * true.
     */
    private fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        return permissions.all {
            ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The API level is checked before the null test, so below API 23 this returns true even for a
     * null context.
     */
    fun checkStartUpPermissions(context: Context?): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (context == null) return false

        // This set must stay the same as the one in requestStartUpPermission, or a granted request
        // could still fail this check.
        return checkPermissions(context, arrayOf(
            // 앱 시작시 체크하는 권한
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }

    /**
     * A null activity makes this a silent no-op, so no dialog is shown and no result callback ever
     * arrives.
     */
    fun requestStartUpPermission(activity: Activity?, requestCode: Int) {
        if (activity == null) return

        ActivityCompat.requestPermissions(
            activity, arrayOf(
                // 앱 시작시 체크하는 권한
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), requestCode
        )
    }

    /**
     * Below API 23 this returns true; otherwise a null context gives false, and a context gives
     * true only if READ_PHONE_STATE is granted.
     */
    fun checkDevicePermissions(context: Context?): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (context == null) return false

        return checkPermissions(context, arrayOf(
            // READ_PHONE_STATE 체크하는 권한
            Manifest.permission.READ_PHONE_STATE
        ))
    }

    fun requestDevicePermission(activity: Activity?, requestCode: Int) {
        if (activity == null) return

        ActivityCompat.requestPermissions(
            activity, arrayOf(
                // READ_PHONE_STATE 체크하는 권한
                Manifest.permission.READ_PHONE_STATE
            ), requestCode
        )
    }

    fun checkCameraPermission(context: Context?): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (context == null) return false

        return checkPermissions(context, arrayOf(
            Manifest.permission.CAMERA
        ))
    }

    fun requestCameraPermission(activity: Activity?, requestCode: Int) {
        if (activity == null) return

        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.CAMERA
            ), requestCode
        )
    }

    /**
     * Both read and write storage must be granted; if either is denied, the check returns false.
     */
    fun checkStoragePermission(context: Context?): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (context == null) return false

        return checkPermissions(context, arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ))
    }

    fun requestStoragePermission(activity: Activity?, requestCode: Int) {
        if (activity == null) return

        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), requestCode
        )
    }

    /**
     * Returns true only when both the fine and the coarse location permissions are granted, not
     * just one of them.
     */
    fun checkLocationPermission(context: Context?): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (context == null) return false

        return checkPermissions(context, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }

    fun requestLocationPermission(activity: Activity?, requestCode: Int) {
        if (activity == null) return

        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), requestCode
        )
    }

    /**
     * WRITE_EXTERNAL_STORAGE is part of this set, so if storage is denied this check fails even
     * when microphone access is granted.
     */
    fun checkAudioRecordPermission(context: Context?): Boolean {
        // API 23 미만은 PERMIT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        if (context == null) return false

        return checkPermissions(context, arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ))
    }

    /**
     * This asks for the same three permissions that checkAudioRecordPermission tests, so a full
     * grant makes that check pass.
     */
    fun requestAudioRecordPermission(activity: Activity?, requestCode: Int) {
        if (activity == null) return

        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), requestCode
        )
    }
}
