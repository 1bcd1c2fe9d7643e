/*
 * Room DAO for the parking_location table that returns RxJava types: an insert replaces any row
 * with the same id, the list query reads every row, and delete removes the row whose id matches.
 */
package com.midatix.findmycar.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midatix.findmycar.data.local.entities.ParkingLocationEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ParkingLocationDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParkingLocation(item: ParkingLocationEntity): Completable

    @Query("SELECT * FROM parking_location")
    fun getParkingLocationList(): Single<List<ParkingLocationEntity>>

    @Query("DELETE from parking_location where id = :id")
    fun deleteParkingLocation(id: Long?): Completable
}
