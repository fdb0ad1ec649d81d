// Stand-in for the Places SDK's PlacesClient: Google's place service is absent here, and the app
// calls none of the client's members.
package com.google.android.libraries.places.api.net

interface PlacesClient
