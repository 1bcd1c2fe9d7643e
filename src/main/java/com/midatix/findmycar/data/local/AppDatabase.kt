/*
 * Room database with the single parking_location table at schema version 1; Room generates the
 * body of the DAO getter and exports no schema file.
 */
package com.midatix.findmycar.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.midatix.findmycar.data.local.dao.ParkingLocationDAO
import com.midatix.findmycar.data.local.entities.ParkingLocationEntity

@Database(
    entities = [
        ParkingLocationEntity::class
    ], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun parkingLocationDAO(): ParkingLocationDAO
}
