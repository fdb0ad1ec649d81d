// Stand-in for the Places SDK's PlaceSelectionListener: the served Places 6.x lacks the
// autocomplete widget it belongs to.
package com.google.android.libraries.places.widget.listener

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place

interface PlaceSelectionListener {
    fun onPlaceSelected(place: Place)
    fun onError(status: Status)
}
