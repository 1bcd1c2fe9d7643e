// Stand-in for the Google Maps SDK's model classes (LatLng, Marker, MarkerOptions, CircleOptions,
// BitmapDescriptor, CameraPosition): plain holders of what the app gives them.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float)

class Marker(val position: LatLng) {
    var tag: Any? = null
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var title: String? = null

    fun position(latLng: LatLng) = apply { position = latLng }

    // Marker views are not placed geographically, so the anchor has nothing to move.
    fun anchor(u: Float, v: Float) = this

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }

    fun title(title: String?) = apply { this.title = title }
}

// Centre, radius and stroke are accepted; only the fill colour is shown.
class CircleOptions {
    internal var fillColor = 0

    fun center(center: LatLng) = this

    fun radius(radius: Double) = this

    fun fillColor(color: Int) = apply { fillColor = color }

    fun strokeColor(color: Int) = this

    fun strokeWidth(width: Float) = this
}

class BitmapDescriptor internal constructor(internal val resId: Int?, internal val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    fun fromResource(resId: Int) = BitmapDescriptor(resId, null)

    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(null, bitmap)
}
