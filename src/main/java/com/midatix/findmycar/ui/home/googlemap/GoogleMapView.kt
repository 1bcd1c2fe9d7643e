/*
 * Wraps a Google Maps MapView inflated from a layout and exposes a small set of drawing, camera
 * and snapshot helpers on top of it. The constructor starts the map immediately, and the GoogleMap
 * instance arrives later through an asynchronous callback. Every public method except setListener
 * and isGoogleMapAvailable dereferences that late-set map, so callers must wait for
 * onGoogleMapLoaded or check isGoogleMapAvailable first. Map readiness and marker clicks are
 * forwarded to an optional GoogleMapViewListener.
 */
package com.midatix.findmycar.ui.home.googlemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.midatix.findmycar.R
import java.io.File
import java.io.FileOutputStream

/**
 * View to handle Google Map setup and display
 */
class GoogleMapView(
    private val inflater: LayoutInflater,
    parent: ViewGroup?
) {
    /**
     * Read only when the map callbacks fire, so a listener set after onMapReady has run never
     * receives onGoogleMapLoaded.
     */
    private var listener: GoogleMapViewListener? = null
    val rootView: View = inflater.inflate(R.layout.google_map_view, parent, false)
    private val googleMapView: MapView = rootView.findViewById(R.id.googleMapView)
    /**
     * Assigned only inside onMapReady; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    companion object {
        private const val MAP_ZOOM = 15f // Google Map Zoom
    }

    init {
        setUpGoogleMap()
    }

    fun setListener(listener: GoogleMapViewListener?) {
        this.listener = listener
    }

    /**
     * Initialize Google Map
     */
    private fun setUpGoogleMap() {
        // The MapView lifecycle is driven here with no saved state, since this class is not tied
        // to an Activity or Fragment.
        googleMapView.onCreate(null)
        googleMapView.onResume()
        googleMapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {

                // These settings are applied only once tiles finish loading, which happens after
                // the listener has already been told the map is ready.
                map.setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
                    override fun onMapLoaded() {
                        // Disable gestures
                        map.uiSettings.isTiltGesturesEnabled = false
                        map.uiSettings.isRotateGesturesEnabled = false
                        map.uiSettings.isMapToolbarEnabled = false

                    }
                })
                googleMap = map
                listener?.onGoogleMapLoaded()

                googleMap.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {
                        // With no listener this returns false, so the map keeps its default click
                        // handling of centering on the marker and showing its info window.
                        return listener?.onMapMarkerClicked(marker) ?: false

                    }
                })
            }
        })
    }

    /**
     * Draws two concentric rings, 300 m and 600 m in radius, with the same translucent fill, so
     * the area inside 300 m gets the fill twice and looks darker.
     */
    fun drawCircle(centerLatLng: LatLng) {
        googleMap.addCircle(
            CircleOptions()
                .center(centerLatLng)
                .radius(300.0)
                .fillColor(ContextCompat.getColor(getContext(), R.color.colorBlue10))
                .strokeColor(ContextCompat.getColor(getContext(), R.color.colorBlue))
                .strokeWidth(2f)
        )

        googleMap.addCircle(
            CircleOptions()
                .center(centerLatLng)
                .radius(600.0)
                .fillColor(ContextCompat.getColor(getContext(), R.color.colorBlue10))
                .strokeColor(ContextCompat.getColor(getContext(), R.color.colorBlue))
                .strokeWidth(2f)
        )
    }

    /**
     * For centering the map marker
     */
    fun addMarker(latLng: LatLng, markerIcon: Int? = null): Marker {
        // Set normal anchor
        var markerOptions = MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.5f)

        // markerIcon is a drawable resource id; when it is null the default map pin is used.
        if (markerIcon != null) {
            markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIcon))
        }
        return googleMap.addMarker(markerOptions)
    }

    /**
     * Attach InfoWindow with marker
     */
    fun addMarkerWithInfoWindow(latLng: LatLng, title: String, markerIcon: Int? = null): Marker {
        // Unlike addMarker, the default anchor is kept, so the pin's bottom tip sits on latLng and
        // the title shows when the marker is tapped.
        var markerOptions = MarkerOptions()
            .position(latLng)
            .title(title)

        if (markerIcon != null) {
            markerOptions = markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIcon))
        }
        return googleMap.addMarker(markerOptions)
    }

    /**
     * Change Google Map type
     *
     * @param mapType of google map
     */
    fun setMapType(mapType: Int) {
        // Expects one of the GoogleMap.MAP_TYPE_* constants.
        googleMap.mapType = mapType
    }

    fun moveCamera(latLng: LatLng) {
        // Jumps without animation to a fixed zoom of 14.5.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5f))
    }

    fun animateCamera(latLng: LatLng) {
        // Animates over 300 ms to the same fixed zoom of 14.5 and takes no completion callback.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5f), 300, null)
    }

    fun setPaddingBottom(padding: Int) {
        // Resets the left, top and right padding to 0 on every call.
        googleMap.setPadding(0, 0, 0, padding)
    }

    fun clearMap() {
        // Removes every circle and marker added through this class.
        googleMap.clear()
    }


    fun isGoogleMapAvailable(): Boolean {
        return this::googleMap.isInitialized
    }

    /**
     * Using XML vector image to display Google Map marker
     *
     * @param context required to getDrawable
     * @param vectorDrawableResourceId to convert to Google Map Icon
     */
    private fun bitmapDescriptorFromVector(
        context: Context,
        @DrawableRes vectorDrawableResourceId: Int
    ) : BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight)
        val vectorDrawableX = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        // The bitmap takes the drawable's intrinsic size in ARGB_8888, four bytes per pixel.
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawableX!!.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun getContext(): Context {
        return rootView.context
    }

    fun scrollGesture(isScrollable: Boolean) {
        googleMap.uiSettings.isScrollGesturesEnabled = isScrollable
    }

    /**
     * Returns immediately; the file is written later, when the snapshot callback runs.
     */
    fun captureMapScreen(outputFile: File) {
        val callback: GoogleMap.SnapshotReadyCallback = object : GoogleMap.SnapshotReadyCallback {
            override fun onSnapshotReady(snapshot: Bitmap) {
                try {
                    FileOutputStream(outputFile).use { out ->
                        // Store the map snapshot as PNG in the given file
                        snapshot.compress(Bitmap.CompressFormat.PNG, 90, out)
                    }

                } catch (e: Exception) {
                    // Write failures are only logged, so the caller gets no signal that the file
                    // is missing or incomplete.
                    e.printStackTrace()
                }
            }
        }

        // Requires the map to be initialised, like the other map helpers.
        googleMap.snapshot(callback)
    }
}
