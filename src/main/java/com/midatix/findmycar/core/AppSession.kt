/*
 * Stores session values in the app preferences, with each property reading and writing its own key
 * from Session. Most properties go to preferences on every access. The parking location is stored
 * as Gson JSON and kept in an in-memory copy after its first read, so it has to be cleared through
 * clearParkingLocation, which resets that copy as well. Because the class is a singleton, that
 * cached copy is shared by everyone who injects it.
 */
package com.midatix.findmycar.core

import com.google.gson.Gson
import com.midatix.findmycar.data.model.ParkingLocation

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppSession
@Inject constructor(private val appPreferences: AppPreferences) : Session {

    private val gson = Gson()

    override var pIsLoggedIn: Boolean
        get() = appPreferences.getBoolean(Session.P_IS_LOGGED_IN)
        set(value) {
            appPreferences.putBoolean(Session.P_IS_LOGGED_IN, value)
        }

    override var screenState: String
        get() = appPreferences.getString(Session.SCREEN_STATE)
        set(value) {
            appPreferences.putString(Session.SCREEN_STATE, value)
        }

    override var mapType: String
        get() = appPreferences.getString(Session.MAP_TYPE)
        set(value) {
            appPreferences.putString(Session.MAP_TYPE, value)
        }

    override var parkingLocation: ParkingLocation? = null
        get() {
            // A null copy triggers a fresh read, so while nothing is stored, every access reads
            // preferences again.
            if (field == null) {
                val json = appPreferences.getString(Session.PARKING_LOCATION)
                field = gson.fromJson(json, ParkingLocation::class.java)
            }
            return field
        }
        set(value) {
            field = value
            // Setting null stores Gson's JSON text for null instead of removing the key.
            val parking = gson.toJson(value)
            appPreferences.putString(Session.PARKING_LOCATION, parking)
        }

    override var isActiveLocation: Boolean
        get() = appPreferences.getBoolean(Session.IS_ACTIVE_LOCATION)
        set(value) {
            appPreferences.putBoolean(Session.IS_ACTIVE_LOCATION, value)
        }

    override var adsCounter: Int
        get() = appPreferences.getInt(Session.ADS_COUNTER)
        set(value) {
            appPreferences.putInt(Session.ADS_COUNTER, value)
        }

    override var adType: String
        get() = appPreferences.getString(Session.AD_TYPE)
        set(value) {
            appPreferences.putString(Session.AD_TYPE, value)
        }

    override fun clearSession() {
        // Only the preferences are cleared here; the in-memory parking location copy is left as it
        // is.
        appPreferences.clearAll()
    }

    override fun clearParkingLocation() {
        // This empties the in-memory parkingLocation cache too, so the getter reads the removed
        // value afresh instead of returning the old one.
        parkingLocation = null
        // Runs after the setter has written JSON for null under this key, so the key ends up
        // removed.
        appPreferences.clearParkingLocation(Session.PARKING_LOCATION)
    }
}
