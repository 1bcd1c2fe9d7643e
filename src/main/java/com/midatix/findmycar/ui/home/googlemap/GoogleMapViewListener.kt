/*
 * Callbacks from GoogleMapView; returning true from onMapMarkerClicked consumes the click.
 */
package com.midatix.findmycar.ui.home.googlemap

import com.google.android.gms.maps.model.Marker

interface GoogleMapViewListener {
    fun onGoogleMapLoaded()
    fun onMapMarkerClicked(marker: Marker): Boolean
}
