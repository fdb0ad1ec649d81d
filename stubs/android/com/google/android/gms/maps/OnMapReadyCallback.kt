// Stand-in for Google Maps' OnMapReadyCallback: the Google map renderer and Google Play services
// are absent here.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
