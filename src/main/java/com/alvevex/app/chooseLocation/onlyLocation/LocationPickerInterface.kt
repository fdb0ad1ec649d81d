package com.alvevex.app.chooseLocation.onlyLocation

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * The map picker screen as LocationPickerViewModel calls it back.
 */
interface LocationPickerInterface {
    fun startMap()
    fun moveCameraAt(location: LatLng, map: GoogleMap)
    fun validateLocation()
    fun onAddAddressClicked()
    fun cancelClicked()
}
