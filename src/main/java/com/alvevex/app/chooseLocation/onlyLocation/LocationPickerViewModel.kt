package com.alvevex.app.chooseLocation.onlyLocation

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.shared.map.LocationPicked

/**
 * State of the map address picker: the picked point, its address text and, in edit mode, the
 * address being edited. Clicks go to the screen through locationPickerInterface: Continue is
 * validated first (validateLocation), then afterLocationValidation completes it.
 */
class LocationPickerViewModel : ViewModel() {
    var locationPickerInterface: LocationPickerInterface? = null

    var userLocation: LatLng? = null

    var currentLocationText by mutableStateOf("")

    /**
     * One-shot: the next moveCameraAt animates the camera, then it is cleared.
     */
    var moveCamera = true

    var address: LocationPicked? = null
        private set

    fun init() {
        userLocation = null
        currentLocationText = ""
        moveCamera = true
        address = null
    }

    fun updateProfile(pickedLocation: LocationPicked) {
        address = pickedLocation
        currentLocationText = pickedLocation.address.handleNull()
        userLocation = pickedLocation.getLatitudeLongitude()
    }

    fun startMap() {
        locationPickerInterface?.startMap()
    }

    fun moveCameraAt(location: LatLng, map: GoogleMap) {
        locationPickerInterface?.moveCameraAt(location, map)
    }

    fun onAddAddressClicked(view: View) {
        locationPickerInterface?.validateLocation()
    }

    fun afterLocationValidation(view: View) {
        locationPickerInterface?.onAddAddressClicked()
    }

    fun onCancelClicked(view: View) {
        locationPickerInterface?.cancelClicked()
    }
}
