// Stand-in for Google Maps' CameraPosition: the Google map renderer and Google Play services are
// absent here. Only the members the app calls.
package com.google.android.gms.maps.model

/**
 * Where the map's camera points and at which zoom.
 */
class CameraPosition(val target: LatLng, val zoom: Float)
