/*
 * End-to-end checks of the save-parking bottom sheet opened from home. They cover the name check,
 * storing the spot with a map snapshot, and a reminder that schedules an alarm and later a
 * notification. They also cover drawing without an address and saving when storage permission or a
 * fix is missing. Tests grant permissions and seed a fix before openHome, open the sheet through
 * ivParking and tap save. They then wait for background work through AppTestBase before reading
 * the database, session and screen.
 */
package com.midatix.findmycar

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.midatix.findmycar.notification.NotificationReceiver
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingBottomSheet
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.io.File
import java.io.IOException
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A geocoder with no network: every lookup fails. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    /**
     * Robolectric routes getFromLocation here only for tests that list this shadow in Config.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = throw IOException("offline")
}

class SaveParkingTest : AppTestBase() {

    private fun openSheet(activity: MainActivity): SaveParkingBottomSheet {
        activity.findViewById<View>(R.id.ivParking).performClick()
        idle()
        // The sheet is a child of HomeFragment under this tag; the cast fails if it has not been
        // added.
        return home(activity).childFragmentManager.findFragmentByTag("SaveParkingBottomSheet") as SaveParkingBottomSheet
    }

    private fun openHomeWithGrants(): MainActivity {
        grantLocation(52.37, 4.89)
        // Storage write is granted for saving, and fine location comes with a fix at 52.37, 4.89.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return openHome()
    }

    @Test
    fun savingNeedsANameThenStoresTheSpotAndItsSnapshot() {
        val activity = openHomeWithGrants()
        val sheet = openSheet(activity)
        val view = sheet.requireView()
        // The sheet's own map shows a parking pin before anything is typed.
        assertEquals(R.drawable.ic_parking_pin, markerIcon(markers(map(view)).single()))
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        idle()
        // An empty name shows an error inside the sheet's dialog and stores nothing.
        assertTrue(texts(sheet.dialog!!.window!!.decorView).contains("Parking name is required"))
        assertTrue(storedRows().isEmpty())

        view.findViewById<EditText>(R.id.edtParkingName).setText("Level 2")
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        // The save finishes off the main thread; home showing ivStop marks its end.
        waitUntil { activity.findViewById<View>(R.id.ivStop).visibility == View.VISIBLE }

        val row = storedRows().single()
        assertEquals("Level 2", row.parkingName)
        // Latitude comes from the seeded fix and is kept as a string.
        assertEquals("52.37", row.latitude)
        // The map snapshot goes to a non-empty file whose path is shared by the row and the
        // session.
        assertTrue(File(row.localMapImagePath!!).length() > 0)
        assertEquals(row.localMapImagePath, session.parkingLocation!!.localMapImagePath)
        assertTrue(session.isActiveLocation)
        // Either state means the sheet is dismissed, since removal may still be under way.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutReturnMyCar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivParking).visibility)
        assertTrue(texts(activity.window.decorView).contains("Parking saved successfully"))
        val map = map(activity.findViewById(R.id.mapContainer))
        assertTrue(markers(map).any { markerIcon(it) == R.drawable.ic_parking_pin })
    }

    @Test
    fun reminderSetsAnAlarmThatPostsTheNotification() {
        val activity = openHomeWithGrants()
        val sheet = openSheet(activity)
        val view = sheet.requireView()
        view.findViewById<View>(R.id.edtSetReminder).performClick()
        idle()
        val picker = sheet.childFragmentManager.findFragmentByTag("TimePickerDialog") as DialogFragment
        // A time already past today is meant for tomorrow.
        picker.requireDialog().findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)
            .setTime(Timepoint(0, 0))
        picker.requireDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        idle()
        val picked = view.findViewById<EditText>(R.id.edtSetReminder).text.toString()
        // The hour is not padded while the minutes are, the same shape the alarm check builds
        // below.
        assertEquals("0:00", picked)

        view.findViewById<EditText>(R.id.edtParkingName).setText("Street")
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        // The row appears from background work; idle then runs what was posted to the main thread
        // after the insert, before the alarm is read.
        waitUntil { storedRows().isNotEmpty() }
        idle()
        assertEquals(picked, storedRows().single().reminderDateTime)

        val receiver = ComponentName(app, NotificationReceiver::class.java)
        // Saving with a reminder enables the notification receiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        val time = Calendar.getInstance()
        time.timeInMillis = alarm.triggerAtTime
        // The alarm fires at the picked time, rebuilt in the same shape, and it lies later than
        // now.
        assertEquals(picked, "${time[Calendar.HOUR_OF_DAY]}:%02d".format(time[Calendar.MINUTE]))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())

        // Firing the alarm's PendingIntent by hand delivers the broadcast, which posts one
        // notification with the label text.
        alarm.operation!!.send()
        idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.label_notification_text), shadowOf(notification).contentText)
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun withoutAnAddressTheLocationIsStillDrawn() {
        val activity = openHomeWithGrants()
        // With every address lookup failing, both home's map and the sheet's map still draw their
        // marker.
        assertEquals(R.drawable.ic_current_location, markerIcon(markers(map(activity.findViewById(R.id.mapContainer))).single()))
        assertEquals(R.drawable.ic_parking_pin, markerIcon(markers(map(openSheet(activity).requireView())).single()))
    }

    @Test
    fun savingWaitsForAnsweredStorageRequestAndALocationFix() {
        // Fine location without any fix, and storage not granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = openHome()
        val sheet = openSheet(activity)
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.edtParkingName).setText("Level 2")
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        idle()
        // An interrupted request gives empty results: nothing is saved and the sheet stays.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        interruptPermissionRequest(activity)
        assertTrue(sheet.isAdded)

        // Granted on the next try, but no location fix has come yet.
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Granted in the shadow before the result is delivered, so later permission checks agree
        // with the result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // With storage granted but no fix yet, save stops with this error and the session stays
        // empty.
        assertTrue(texts(sheet.dialog!!.window!!.decorView).contains("Current location is required"))
        assertNull(session.parkingLocation)
    }
}
