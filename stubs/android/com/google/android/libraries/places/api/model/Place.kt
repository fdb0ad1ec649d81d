// Stand-in for the Places SDK's Place: Google's place service is absent here. Only the members the
// app calls; a field not asked for with setPlaceFields stays null.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}
