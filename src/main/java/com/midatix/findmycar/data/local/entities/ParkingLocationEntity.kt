/*
 * Room row for parking_location; an id of 0 tells Room to generate a key on insert, and every
 * other column is a non-null string.
 */
package com.midatix.findmycar.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parking_location")
data class ParkingLocationEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var parkingName: String,
    var latitude: String,
    var longitude: String,
    var locationName: String,
    var reminderDateTime: String,
    var createdDateTime: String,
    var localMapImagePath: String,
)
