package com.alvevex.app.permission.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicInteger

/**
 * Location permission and fixes for one activity, added to its lifecycle as an observer.
 * On resume it asks for the permission when missing, reports showTurnOnLocation when the
 * permission is refused or location is off, and otherwise publishes the last known and then the
 * live fixes in userLocationUpdate (stopping after the first one when singleFix is set).
 * Updates stop on pause.
 */
class LocationViewModel(
    private val singleFix: Boolean,
    private val registry: ActivityResultRegistry,
    private val activity: ComponentActivity
) : DefaultLifecycleObserver, LocationListener {

    var locationInterface: LocationInterface? = null

    var dialogShowing = false

    private val locationUpdate = MutableLiveData<LatLng?>()
    val userLocationUpdate: LiveData<LatLng?> = locationUpdate

    private val locationManager =
        activity.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
    private var asking = false
    private var listening = false

    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registry.register(
        "location_permission_" + keys.incrementAndGet(),
        activity,
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        asking = false
        if (result.values.any { it }) checkForLocationPermission()
        else locationInterface?.showTurnOnLocation()
    }

    override fun onResume(owner: LifecycleOwner) {
        // A dialog closed by its buttons (e.g. to open the settings) may be shown again.
        dialogShowing = false
        checkForLocationPermission()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopUpdates()
    }

    fun checkForLocationPermission() {
        if (!hasPermission()) {
            if (!asking) {
                asking = true
                permissionLauncher.launch(PERMISSIONS)
            }
            return
        }
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            locationInterface?.showTurnOnLocation()
            return
        }
        startUpdates()
    }

    /**
     * Reverse-geocodes latLng into its address line ("" when none is found); the callback runs
     * on the main thread.
     */
    fun getAddressOnBack(latLng: LatLng, callback: (String) -> Unit) {
        reverseGeocode(activity, latLng) { address, _ ->
            callback(address?.getAddressLine(0) ?: "")
        }
    }

    private fun hasPermission() = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("MissingPermission")
    private fun startUpdates() {
        if (listening) return
        val providers = locationManager.getProviders(true)
            .filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
        if (providers.isEmpty()) {
            locationInterface?.showTurnOnLocation()
            return
        }
        listening = true
        providers.forEach {
            locationManager.requestLocationUpdates(it, UPDATE_MS, UPDATE_METERS, this, Looper.getMainLooper())
        }
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { onLocationChanged(it) }
    }

    private fun stopUpdates() {
        if (!listening) return
        listening = false
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        if (!listening) return
        if (singleFix) stopUpdates()
        locationUpdate.value = LatLng(location.latitude, location.longitude)
        locationInterface?.locationProvided()
    }

    override fun onProviderDisabled(provider: String) {
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            locationInterface?.showTurnOnLocation()
        }
    }

    override fun onProviderEnabled(provider: String) {}

    private companion object {
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        const val UPDATE_MS = 10_000L
        const val UPDATE_METERS = 10f
        val keys = AtomicInteger()
    }
}
