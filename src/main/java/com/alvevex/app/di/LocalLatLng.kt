package com.alvevex.app.di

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
