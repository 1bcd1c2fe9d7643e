package com.midatix.findmycar.util.location

import com.google.android.gms.maps.model.LatLng

/**
 * code 1 carries a fix in latLng; any other code means no location permission.
 */
data class LocationUpdateClass(val code: Int, val latLng: LatLng?)
