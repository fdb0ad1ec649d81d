package com.alvevex.app.permission.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.shared.map.LocationPicked

/**
 * Reverse-geocodes latLng into a LocationPicked (address line, country code, city); the fields
 * stay null when no address is found. The callback runs on the main thread.
 */
fun getCountryCode(context: Context, latLng: LatLng, callback: (LocationPicked) -> Unit) {
    reverseGeocode(context, latLng) { address, _ ->
        callback(
            LocationPicked(
                lat = latLng.latitude.toString(),
                lng = latLng.longitude.toString(),
                address = address?.getAddressLine(0),
                locationCode = address?.countryCode,
                cityName = address?.locality
            )
        )
    }
}

/**
 * Success(true) when latLng lies in the United Arab Emirates, Success(false) elsewhere, Failure
 * when no address is found for it. The callback runs on the main thread.
 */
fun isCountryUAE(context: Context, latLng: LatLng, callback: (UiState<Boolean>) -> Unit) {
    reverseGeocode(context, latLng) { address, error ->
        if (address == null) callback(UiState.Failure(error ?: "Address not found"))
        else callback(UiState.Success(address.countryCode.equals("AE", ignoreCase = true)))
    }
}

/**
 * The first address Android's Geocoder gives for latLng, or null with the error text.
 */
internal fun reverseGeocode(context: Context, latLng: LatLng, callback: (Address?, String?) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    if (!Geocoder.isPresent()) {
        main.post { callback(null, "Geocoder not available") }
        return
    }
    val geocoder = Geocoder(context)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                main.post { callback(addresses.firstOrNull(), null) }
            }

            override fun onError(errorMessage: String?) {
                main.post { callback(null, errorMessage) }
            }
        })
    } else {
        Thread {
            val result = try {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull() to null
            } catch (e: Exception) {
                null to e.message
            }
            main.post { callback(result.first, result.second) }
        }.start()
    }
}
