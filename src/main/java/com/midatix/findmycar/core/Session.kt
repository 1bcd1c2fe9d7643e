/*
 * Defines the session contract along with the preference key each value is stored under.
 * AppSession backs every property with preferences. clearParkingLocation removes only the parking
 * location, while clearSession clears all stored preferences.
 */
package com.midatix.findmycar.core

import com.midatix.findmycar.data.model.ParkingLocation

interface Session {

    companion object {
        const val P_IS_LOGGED_IN = "P_IS_LOGGED_IN"
        const val SCREEN_STATE = "SCREEN_STATE"
        const val MAP_TYPE = "MAP_TYPE"
        const val PARKING_LOCATION = "PARKING_LOCATION"
        const val IS_ACTIVE_LOCATION = "IS_ACTIVE_LOCATION"
        const val ADS_COUNTER = "ADS_COUNTER"
        const val AD_TYPE = "AD_TYPE"
    }

    var pIsLoggedIn: Boolean

    var screenState: String

    var mapType: String

    var parkingLocation: ParkingLocation?

    var isActiveLocation: Boolean

    var adsCounter: Int

    var adType: String

    fun clearSession()

    fun clearParkingLocation()

}
