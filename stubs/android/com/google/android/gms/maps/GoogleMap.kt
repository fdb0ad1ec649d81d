// Stand-in for Google Maps' GoogleMap: the Google map is a renderer and Google Play services a
// host that are absent here. It draws no map; it keeps the camera position, moves it on
// animateCamera and then reports the camera idle, as the real map does when a move ends. Only the
// members the app calls.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class GoogleMap internal constructor(private val onMoved: (CameraPosition) -> Unit) {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var cameraIdleListener: OnCameraIdleListener? = null

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun animateCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        onMoved(cameraPosition)
        handler.post { cameraIdleListener?.onCameraIdle() }
    }
}
