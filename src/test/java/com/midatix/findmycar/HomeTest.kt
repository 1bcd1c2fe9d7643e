/*
 * End-to-end checks of the home screen reached through the launcher. They cover drawing the
 * current location, asking for and handling the location permission, the satellite toggle and
 * walking directions. They also cover stopping a saved spot, the ad counter across restarts and
 * session values across a component rebuild. State is seeded through the session or AppTestBase
 * helpers, and map content is read back as the MapView's children: ImageView markers, with other
 * views as shapes.
 */
package com.midatix.findmycar

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.Injector
import com.midatix.findmycar.notification.NotificationReceiver
import com.midatix.findmycar.util.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTestBase() {

    /**
     * Coordinates are strings; 52.1 and 4.3 reappear in the directions URL.
     */
    private val spot = ParkingLocation(parkingName = "Level 2", latitude = "52.1", longitude = "4.3")

    private fun storeSpot() {
        // Seeds the session as if a spot had just been saved; when called before openHome, home
        // starts in that state.
        session.screenState = ScreenState.SAVE_PARKING.toString()
        session.parkingLocation = spot
        session.isActiveLocation = true
    }

    @Test
    fun launcherReachesHome() {
        val activity = openHome()
        assertTrue(home(activity).isResumed)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivParking).visibility)
    }

    @Test
    fun homeMapDrawsCurrentLocation() {
        grantLocation(52.37, 4.89)
        val activity = openHome()
        val map = map(activity.findViewById(R.id.mapContainer))
        val rings = children(map).filter { it !is ImageView }
        // The fix draws two non-marker views around the position, the first filled with
        // colorBlue10, plus one current-location marker, and the camera centres on 52.37, 4.89.
        assertEquals(2, rings.size)
        assertEquals(app.getColor(R.color.colorBlue10), (rings[0].background as ColorDrawable).color)
        assertEquals(R.drawable.ic_current_location, markerIcon(markers(map).single()))
        assertEquals(LatLng(52.37, 4.89), camera(map).target)

        // Two taps on GPS before the fix arrives draw the location once.
        activity.findViewById<View>(R.id.ivGps).performClick()
        activity.findViewById<View>(R.id.ivGps).performClick()
        idle()
        assertEquals(2, children(map).count { it !is ImageView })
        assertEquals(1, markers(map).size)
    }

    @Test
    fun missingPermissionIsRequestedAndDenialOpensSettings() {
        val activity = openHome()
        // With no permission yet, nothing is drawn and fine location is requested on start.
        assertTrue(markers(map(activity.findViewById(R.id.mapContainer))).isEmpty())
        var request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // An interrupted request gives empty results: nothing happens, and GPS asks again.
        interruptPermissionRequest(activity)
        assertNull(ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.ivGps).performClick()
        idle()
        // This fresh request's code is the one the denial below answers.
        request = shadowOf(activity).lastRequestedPermission

        // Discards any intent already started, so the read after the dialog returns the settings
        // intent.
        shadowOf(activity).nextStartedActivity
        // A denial, unlike the interrupted case, raises a dialog whose positive button opens this
        // app's details page in system settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun withoutLastKnownFixTheNextFixIsDrawn() {
        // Permission only, with no last known location, so home starts with nothing drawn.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = map(openHome().findViewById(R.id.mapContainer))
        assertTrue(markers(map).isEmpty())
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = 48.85
        fix.longitude = 2.35
        // A fix delivered through LocationManager moves the camera to 48.85, 2.35 once the looper
        // runs.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        idle()
        assertEquals(LatLng(48.85, 2.35), camera(map).target)
    }

    @Test
    fun satelliteButtonTogglesMapType() {
        grantLocation()
        val activity = openHome()
        val button = activity.findViewById<ImageView>(R.id.ivSatellite)
        val map = map(activity.findViewById(R.id.mapContainer))
        // The map's background colour reflects its type, so the normal colour is kept for
        // comparison.
        val normal = (map.background as ColorDrawable).color

        // Each tap flips session.mapType between Satellite and Normal and swaps the button icon
        // between white and blue.
        button.performClick()
        assertEquals("Satellite", session.mapType)
        assertEquals(R.drawable.ic_satellite_white, shadowOf(button.drawable).createdFromResId)
        assertTrue(normal != (map.background as ColorDrawable).color)

        button.performClick()
        assertEquals("Normal", session.mapType)
        assertEquals(R.drawable.ic_satellite_blue, shadowOf(button.drawable).createdFromResId)
        assertEquals(normal, (map.background as ColorDrawable).color)
    }

    @Test
    fun returnToMyCarOpensWalkingDirections() {
        storeSpot()
        val activity = openHome()
        // The click opens the maps app package for walking directions to the stored spot's
        // latitude and longitude.
        activity.findViewById<View>(R.id.layoutReturnMyCar).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.apps.maps", intent.component!!.packageName)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=52.1,4.3&travelmode=walking", intent.dataString)
    }

    @Test
    fun stopClearsTheSpotAndMarkersOpenNothingAfterIt() {
        grantLocation()
        storeSpot()
        val activity = openHome()
        val receiver = ComponentName(app, NotificationReceiver::class.java)
        // Enabled by hand first, so the check after stop shows that stopping disabled the
        // receiver.
        app.packageManager.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0)
        val map = map(activity.findViewById(R.id.mapContainer))
        // Before stop, tapping a marker starts a view intent.
        markers(map).first().performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // Stop clears the session spot, resets the screen state and active flag, and swaps ivStop
        // for ivParking.
        activity.findViewById<View>(R.id.ivStop).performClick()
        idle()
        assertNull(session.parkingLocation)
        assertEquals(ScreenState.NO_STATE.toString(), session.screenState)
        assertEquals(false, session.isActiveLocation)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivStop).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivParking).visibility)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(receiver))

        // Only the current-location marker is left, and tapping it starts nothing.
        assertEquals(R.drawable.ic_current_location, markerIcon(markers(map).single()))
        markers(map).single().performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun adsShowOnEveryThirdStartAlternatingKinds() {
        // The ad counter runs in a cycle of three starts: one restart moves it to 2, the next
        // wraps it to 0 and flips Inter to Reward, and three further restarts bring it round to 0
        // again and back to Inter.
        val activity = openHome()
        assertEquals("Inter", session.adType)
        restart(activity)
        assertEquals(2, session.adsCounter)
        restart(activity)
        assertEquals(0, session.adsCounter)
        assertEquals("Reward", session.adType)
        repeat(3) { restart(activity) }
        assertEquals(0, session.adsCounter)
        assertEquals("Inter", session.adType)
    }

    @Test
    fun sessionSurvivesARestart() {
        val activity = openHome()
        // The spot and satellite type are stored after home has started; then the component is
        // rebuilt and the session is read again.
        storeSpot()
        activity.findViewById<View>(R.id.ivSatellite).performClick()
        val adsCounter = session.adsCounter
        // Rebuilds the application component, so the session values below are read through the new
        // component.
        Injector.initAppComponent(app, "")
        assertEquals(ScreenState.SAVE_PARKING.toString(), session.screenState)
        assertEquals(spot, session.parkingLocation)
        assertEquals(true, session.isActiveLocation)
        assertEquals(adsCounter, session.adsCounter)
        assertEquals("Satellite", session.mapType)
        // The ad type was never changed, so it still holds the value the first start left.
        assertEquals("Inter", session.adType)
    }
}
