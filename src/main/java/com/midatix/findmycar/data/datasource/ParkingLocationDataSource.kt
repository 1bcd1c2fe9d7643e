/*
 * Backs the parking-location repository with the Room DAO, converting between the nullable
 * ParkingLocation model and the entity whose columns are non-null strings. Saves pad null fields
 * with empty strings and reads turn blank strings back into null, so both directions must stay in
 * step.
 */
package com.midatix.findmycar.data.datasource

import com.midatix.findmycar.data.local.dao.ParkingLocationDAO
import com.midatix.findmycar.data.local.entities.ParkingLocationEntity
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.data.repository.ParkingLocationRepository
import com.midatix.findmycar.util.DateUtils
import io.reactivex.Completable
import io.reactivex.Single

class ParkingLocationDataSource(
    private val parkingLocationDAO: ParkingLocationDAO
) : ParkingLocationRepository {

    override fun addParkingLocation(item: ParkingLocation): Completable {
        // Fills in the creation time only when it is null or blank; the assignment also changes
        // the caller's own object.
        if (item.createdDateTime.isNullOrBlank())
            item.createdDateTime = DateUtils.getCurrentDate(DateUtils.DateFormat.SERVER_DATE_TIME)

        // The id is not copied, so it stays 0 and Room generates a new key, which means each call
        // adds a new row.
        val newParkingLocation = toParkingLocationEntity(item)

        return parkingLocationDAO.insertParkingLocation(newParkingLocation)
    }

    override fun getParkingLocationList(): Single<MutableList<ParkingLocation>> {
        // The query has no ORDER BY, so the list comes back in whatever order SQLite returns.
        return parkingLocationDAO.getParkingLocationList().map {
            val newList = mutableListOf<ParkingLocation>()
            it.forEach {
                newList.add(
                    toParkingLocation(it)
                )
            }
            return@map newList
        }
    }

    private fun toParkingLocationEntity(parkingLocation: ParkingLocation): ParkingLocationEntity {
        return ParkingLocationEntity(
            parkingName = parkingLocation.parkingName ?: "",
            latitude = parkingLocation.latitude ?: "",
            longitude = parkingLocation.longitude ?: "",
            locationName = parkingLocation.locationName ?: "",
            reminderDateTime = parkingLocation.reminderDateTime ?: "",
            createdDateTime = parkingLocation.createdDateTime ?: "",
            localMapImagePath = parkingLocation.localMapImagePath ?: ""
        )
    }

    /**
     * A stored "" or whitespace-only value comes back as null; for example, a null locationName is
     * saved as "" and read back as null.
     */
    private fun toParkingLocation(entity: ParkingLocationEntity): ParkingLocation {
        return ParkingLocation(
            id = entity.id,
            parkingName = entity.parkingName.takeIf { !it.isNullOrBlank() },
            latitude = entity.latitude.takeIf { !it.isNullOrBlank() },
            longitude = entity.longitude.takeIf { !it.isNullOrBlank() },
            locationName = entity.locationName.takeIf { !it.isNullOrBlank() },
            reminderDateTime = entity.reminderDateTime.takeIf { !it.isNullOrBlank() },
            createdDateTime = entity.createdDateTime.takeIf { !it.isNullOrBlank() },
            localMapImagePath = entity.localMapImagePath.takeIf { !it.isNullOrBlank() },
        )
    }

    /**
     * A null id binds as NULL, which matches no row, so nothing is deleted.
     */
    override fun deleteParkingLocation(id: Long?): Completable {
        return parkingLocationDAO.deleteParkingLocation(id)
    }
}
