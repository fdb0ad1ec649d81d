// Stand-in for the Places SDK's AutocompleteSupportFragment: the served Places 6.x lacks it and
// Google's place service is absent here. A search field: the query is looked up with Android's
// Geocoder when the search action is sent, and the first match is handed to the listener as a
// Place (or an error Status when there is none). Only the members the app calls.
package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var placeFields: List<Place.Field> = emptyList()
    private var placeSelectionListener: PlaceSelectionListener? = null

    fun setPlaceFields(placeFields: List<Place.Field>): AutocompleteSupportFragment {
        this.placeFields = placeFields
        return this
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener): AutocompleteSupportFragment {
        placeSelectionListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EditText(inflater.context).apply {
            hint = "Search"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH || view.text.isBlank()) return@setOnEditorActionListener false
                search(view.text.toString().trim())
                true
            }
        }
    }

    private fun search(query: String) {
        val main = Handler(Looper.getMainLooper())
        val deliver = { address: Address? ->
            main.post {
                val listener = placeSelectionListener ?: return@post
                if (address == null) listener.onError(Status(CommonStatusCodes.ERROR, "No place found for \"$query\""))
                else listener.onPlaceSelected(toPlace(query, address))
            }
        }
        val geocoder = Geocoder(requireContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) { deliver(addresses.firstOrNull()) }
                override fun onError(errorMessage: String?) { deliver(null) }
            })
        } else {
            Thread {
                @Suppress("DEPRECATION")
                deliver(runCatching { geocoder.getFromLocationName(query, 1)?.firstOrNull() }.getOrNull())
            }.start()
        }
    }

    private fun toPlace(query: String, address: Address): Place {
        val latLng = LatLng(address.latitude, address.longitude)
        // Here the id is the coordinates formatted with six decimals. In the real SDK, place IDs
        // are identifiers issued by Google's place service.
        return Place(
            id = if (Place.Field.ID in placeFields) "%.6f,%.6f".format(java.util.Locale.ROOT, latLng.latitude, latLng.longitude) else null,
            name = if (Place.Field.NAME in placeFields) (address.featureName ?: query) else null,
            address = if (Place.Field.ADDRESS in placeFields) address.getAddressLine(0) else null,
            latLng = if (Place.Field.LAT_LNG in placeFields) latLng else null
        )
    }
}
