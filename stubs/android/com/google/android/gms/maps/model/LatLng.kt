// Stand-in for Google Maps' LatLng (com.google.android.gms:play-services-maps): the Google map is a
// renderer and Google Play services a host that are absent here. Only the members the app calls.
package com.google.android.gms.maps.model

/**
 * A point in degrees.
 */
data class LatLng(val latitude: Double, val longitude: Double)
