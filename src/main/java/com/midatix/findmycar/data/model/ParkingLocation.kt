package com.midatix.findmycar.data.model

/**
 * A saved parking spot as the app passes it around and stores it in the session as JSON.
 */
data class ParkingLocation(
    val id: Long? = null,
    val parkingName: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val locationName: String? = null,
    val reminderDateTime: String? = null,
    var createdDateTime: String? = null,
    val localMapImagePath: String? = null
)
