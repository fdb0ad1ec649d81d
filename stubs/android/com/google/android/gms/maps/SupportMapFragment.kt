// Stand-in for Google Maps' SupportMapFragment: the Google map is a renderer and Google Play
// services a host that are absent here. It shows a plain surface with the camera's target instead
// of map tiles and hands out one GoogleMap stand-in. Only the members the app calls.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition

class SupportMapFragment : Fragment() {
    private var surface: TextView? = null
    private val map = GoogleMap { show(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF))
            gravity = Gravity.CENTER
            surface = this
            show(map.cameraPosition)
        }
    }

    override fun onDestroyView() {
        surface = null
        super.onDestroyView()
    }

    /**
     * Hands the map to the callback on the main thread, as the real fragment does once the map is
     * ready.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    private fun show(position: CameraPosition) {
        surface?.text = "%.5f, %.5f".format(position.target.latitude, position.target.longitude)
    }
}
