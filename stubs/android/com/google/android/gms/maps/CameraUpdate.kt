// Stand-in for Google Maps' CameraUpdate: the Google map renderer and Google Play services are
// absent here. Only the members the app calls.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

/**
 * A camera move, made by CameraUpdateFactory and applied by GoogleMap.animateCamera.
 */
class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float)
