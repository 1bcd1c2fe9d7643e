/*
 * Checks that Session values survive a rebuild of the app component, that clearing the spot
 * persists, and what clearSession resets.
 */
package com.midatix.findmycar

import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.Injector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionTest : AppTestBase() {

    @Test
    fun parkingSpotRoundTripsThroughJsonAndIsCleared() {
        val spot = ParkingLocation(id = 3, parkingName = "Level 2", latitude = "52.1", longitude = "4.3")
        session.parkingLocation = spot
        // Rebuilding the component makes the read come from storage.
        Injector.initAppComponent(app, "")
        assertEquals(spot, session.parkingLocation)

        session.clearParkingLocation()
        assertNull(session.parkingLocation)
        // A cleared spot stays cleared after another rebuild.
        Injector.initAppComponent(app, "")
        assertNull(session.parkingLocation)
    }

    @Test
    fun clearSessionResetsEveryValue() {
        session.mapType = "Satellite"
        session.adsCounter = 2
        session.isActiveLocation = true
        session.clearSession()
        assertEquals("", session.mapType)
        assertEquals(0, session.adsCounter)
        assertEquals(false, session.isActiveLocation)
    }
}
