// Stand-in for Google Maps' CameraUpdateFactory: the Google map renderer and Google Play services
// are absent here. Only the members the app calls.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom)
}
