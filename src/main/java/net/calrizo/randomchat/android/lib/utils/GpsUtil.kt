/*
 * Finds the device location through the platform LocationManager, trying the network provider
 * before GPS, and keeps the last fix plus its latitude and longitude. getLocation must run before
 * isGPSEnabled or isNetworkEnabled are read, since it is what sets locationManager;
 * setOnLocationListener should run before it too, because the listener registered there gets the
 * later updates. latitude and longitude return the cached fix, or 0.0 until one is found.
 * stopUsingGPS removes that same listener, and showSettingsAlert sends the user to system location
 * settings when neither provider is on.
 */
package net.calrizo.randomchat.android.lib.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.provider.Settings
import net.calrizo.randomchat.android.R

open class GpsUtil(private val mContext: Context) : Service() {
    /**
     * Last fix from getLastKnownLocation; stays null until a provider has one.
     */
    private var location: Location? = null // location
    private var lat: Double = 0.0  // latitude
    private var lon: Double = 0.0 // longitude

    private var locationManager: LocationManager? = null
    private var mListener: LocationListener? = null

    /**
     * Set to true as soon as either provider is enabled, even if no fix is found.
     */
    var isGetLocation = false
        private set

    val isGPSEnabled: Boolean
        get() = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

    val isNetworkEnabled: Boolean
        get() = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    val latitude: Double
        get() {
            if (location != null) {
                // Refreshes the cached value from the current fix; with no fix the older cached
                // value or 0.0 is returned.
                lat = location!!.latitude
            }

            return lat
        }

    val longitude: Double
        get() {
            if (location != null) {
                lon = location!!.longitude
            }

            return lon
        }

    fun setOnLocationListener(listener: LocationListener) {
        mListener = listener
    }

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        try {
            locationManager = mContext
                .getSystemService(LOCATION_SERVICE) as LocationManager

            // With neither provider enabled nothing is requested and the previous location, null
            // on first call, is returned.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
            } else {
                this.isGetLocation = true
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    if (locationManager != null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                            mListener
                        )
                    }
                    if (locationManager != null) {
                        location = locationManager!!
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                        if (location != null) {
                            lat = location!!.latitude
                            lon = location!!.longitude
                        }
                    }
                }

                // If GPS enabled, get latitude/longitude using GPS Services
                if (isGPSEnabled) {
                    // GPS is used only as a fallback when the network provider gave no last-known
                    // fix.
                    if (location == null) {
                        // A null listener makes the !! throw here; the catch below prints it and
                        // getLocation returns whatever location was set before.
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                            mListener!!
                        )
                        if (locationManager != null) {
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (location != null) {
                                lat = location!!.latitude
                                lon = location!!.longitude
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure, including a missing location permission, is printed and swallowed, so
            // callers only see a null or stale result.
            e.printStackTrace()
        }

        return location
    }


    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    fun stopUsingGPS() {
        // Does nothing if no listener was set or getLocation never ran.
        mListener?.let { locationManager?.removeUpdates(it) }

    }

    /**
     * Function to show settings alert dialog
     * On pressing Settings button will lauch Settings Options
     */
    fun showSettingsAlert(context: Context) {
        // The dialog cannot be dismissed by back or outside touch; its only button opens the
        // location settings screen and then closes it.
        val alertDialog = AlertDialog.Builder(context)

        // set dialog message
        alertDialog.setMessage(context.getString(R.string.activity_location_enable_confirm))
            .setCancelable(false)
            .setPositiveButton(
                context.getString(R.string.common_confirm)
            ) { dialog, id ->
                // GPS 설정 화면을 띄운다
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
                dialog.cancel()
            }

        // create alert dialog
        val alert = alertDialog.create()
        alert.setCanceledOnTouchOutside(false)

        // show it
        alert.show()
    }

    /**
     * Returning null means the service cannot be bound.
     */
    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    companion object {

        // The minimum distance to change Updates in meters
        private var MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters

        // The minimum time between updates in milliseconds
        private var MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong() // 1 minute
    }
}
