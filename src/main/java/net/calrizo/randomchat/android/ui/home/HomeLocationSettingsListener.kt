/*
 * After the location settings check succeeds, reads the fused provider's last known location and
 * saves it through the activity's view model. If no location is cached, it instead requests
 * updates using the given request. The activity's location callback receives those updates.
 */
package net.calrizo.randomchat.android.ui.home

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Define location settings listener
 */
internal class HomeLocationSettingsListener(
    private val activity: HomeActivity,
    private val locationRequest: LocationRequest
) : OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        // Passing the activity ties this listener to the activity's lifecycle.
        mFusedLocationClient.lastLocation.addOnSuccessListener(activity, OnSuccessListener<Location> { location ->
            location?.run {
                // With no view model bound, the fix is dropped, and no update request is made
                // either, because this branch yields Unit rather than null.
                if (activity.dataBinding.viewModel != null) {
                    activity.dataBinding.viewModel?.saveLocation(latitude, longitude)
                }
            } ?: run {
                val locationClient = LocationServices.getFusedLocationProviderClient(activity)
                locationClient.requestLocationUpdates(locationRequest, activity.mLocationCallback, null)
            }
        })
    }
}
