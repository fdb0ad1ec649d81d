package com.alvevex.app.permission.location

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test shadow of Android's Geocoder over a list of known [addresses]: a point gives the nearest
 * ones, a name those whose address line contains it (Robolectric's own shadow keeps its answers
 * per Geocoder instance, and the app creates its own).
 */
@Implements(Geocoder::class)
class FakeGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val nearest = addresses.sortedBy {
            (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude)
        }
        listener.onGeocode(nearest.take(maxResults).toMutableList())
    }

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val found = addresses.filter { it.getAddressLine(0).contains(locationName, ignoreCase = true) }
        listener.onGeocode(found.take(maxResults).toMutableList())
    }

    companion object {
        var addresses: List<Address> = emptyList()

        @JvmStatic
        @Implementation
        fun isPresent() = true

        fun address(line: String, countryCode: String, city: String, lat: Double, lng: Double) =
            Address(Locale.US).apply {
                setAddressLine(0, line)
                this.countryCode = countryCode
                locality = city
                featureName = line.substringBefore(',')
                latitude = lat
                longitude = lng
            }
    }
}
