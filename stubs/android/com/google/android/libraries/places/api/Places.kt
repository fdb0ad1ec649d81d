// Stand-in for the Places SDK's Places (com.google.android.libraries.places): the served Places
// 6.x has no Places.initialize and Google's place service is absent here. Only the members the
// app calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        checkNotNull(apiKey) { "Places must be initialized first." }
        return object : PlacesClient {}
    }
}
