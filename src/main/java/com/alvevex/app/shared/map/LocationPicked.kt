package com.alvevex.app.shared.map

/**
 * A picked or detected place: coordinates as text, the address, the country code and the city.
 */
data class LocationPicked(
    val lat: String,
    val lng: String,
    val address: String? = null,
    val locationCode: String? = null,
    val cityName: String? = null
)
