/*
 * Contract for adding, listing and deleting saved parking spots; add and delete report only
 * completion or error, while the list arrives as a single result.
 */
package com.midatix.findmycar.data.repository

import com.midatix.findmycar.data.model.ParkingLocation
import io.reactivex.Completable
import io.reactivex.Single

interface ParkingLocationRepository {

    fun addParkingLocation(item: ParkingLocation): Completable

    fun getParkingLocationList(): Single<MutableList<ParkingLocation>>

    fun deleteParkingLocation(id: Long?): Completable
}
