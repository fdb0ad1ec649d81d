package com.alvevex.app.di

import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.shared.map.LocationPicked
import kotlinx.serialization.Serializable

/**
 * The last known location as preferences keep it.
 */
@Serializable
data class LocalLatLng(
    val lat: String,
    val lng: String,
    val countryCode: String,
    val address: String,
    val cityName: String
)

/** A picked or detected place as preferences keep it; a missing text is kept empty. */
fun LocationPicked.toLocalLatLng() = LocalLatLng(
    lat = lat,
    lng = lng,
    countryCode = locationCode.handleNull(),
    address = address.handleNull(),
    cityName = cityName.handleNull()
)
