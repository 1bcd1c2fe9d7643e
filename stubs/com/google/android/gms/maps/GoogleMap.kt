// Stand-in for the Google Maps SDK's GoogleMap, UiSettings and camera updates: shows circles and
// markers as plain child views of its MapView and keeps the camera it was given; no tiles, no network.
package com.google.android.gms.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: MapView) {
    interface OnMapLoadedCallback { fun onMapLoaded() }
    interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    interface SnapshotReadyCallback { fun onSnapshotReady(snapshot: Bitmap) }
    interface CancelableCallback { fun onFinish() }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
    }

    private val main = Handler(Looper.getMainLooper())
    private var markerClickListener: OnMarkerClickListener? = null

    val uiSettings = UiSettings()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    var mapType = MAP_TYPE_NORMAL
        set(value) {
            field = value
            // Light beige for the normal map, dark green for satellite.
            view.setBackgroundColor(if (value == MAP_TYPE_SATELLITE) 0xFF2E4A2E.toInt() else 0xFFF2EEE3.toInt())
        }

    init {
        mapType = MAP_TYPE_NORMAL
    }

    /**
     * The callback is posted straight away, whereas the real SDK calls it only once the map has
     * finished rendering.
     */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) {
        main.post { callback.onMapLoaded() }
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    // Only the fill colour is shown: the view is not placed or sized geographically.
    fun addCircle(options: CircleOptions) {
        view.addView(View(view.context).apply { background = ColorDrawable(options.fillColor) })
    }

    /**
     * Every marker view is centred in the MapView whatever its position, while the real SDK draws
     * each marker at its coordinates.
     */
    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position!!)
        val markerView = ImageView(view.context)
        options.icon?.resId?.let { markerView.setImageResource(it) }
        options.icon?.bitmap?.let { markerView.setImageBitmap(it) }
        markerView.contentDescription = options.title
        markerView.setOnClickListener { markerClickListener?.onMarkerClick(marker) }
        view.addView(markerView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        return marker
    }

    fun clear() {
        view.removeAllViews()
    }

    /**
     * Only the stored cameraPosition changes and nothing on screen moves, unlike the real SDK.
     */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        cameraPosition = update.position
        if (callback != null) main.postDelayed({ callback.onFinish() }, durationMs.toLong())
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }

    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        main.post { callback.onSnapshotReady(bitmap) }
    }
}

class UiSettings {
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isMapToolbarEnabled = true
    var isScrollGesturesEnabled = true
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}
