/*
 * Receives location updates and saves the latest fix's latitude and longitude through the
 * activity's view model. It then unregisters itself, so only one update is ever handled.
 */
package net.calrizo.randomchat.android.ui.home

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Define location callback
 */
class HomeLocationCallback(private val activity: HomeActivity) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // A result with no last location saves nothing, but the callback still unregisters.
        locationResult.lastLocation?.let { location ->
            activity.viewModel.saveLocation(location.latitude, location.longitude)
        }

        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

        // Receive one time only
        mFusedLocationClient.removeLocationUpdates(this)
    }
}
