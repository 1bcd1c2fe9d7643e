package com.midatix.findmycar

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.midatix.findmycar.notification.NotificationReceiver
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingBottomSheet
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SaveParkingTest : AppTestBase() {

    private fun openSheet(activity: MainActivity): SaveParkingBottomSheet {
        activity.findViewById<View>(R.id.ivParking).performClick()
        idle()
        return home(activity).childFragmentManager.findFragmentByTag("SaveParkingBottomSheet") as SaveParkingBottomSheet
    }

    private fun openHomeWithGrants(): MainActivity {
        grantLocation(52.37, 4.89)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return openHome()
    }

    @Test
    fun savingNeedsANameThenStoresTheSpotAndItsSnapshot() {
        val activity = openHomeWithGrants()
        val sheet = openSheet(activity)
        val view = sheet.requireView()
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        idle()
        assertTrue(texts(sheet.dialog!!.window!!.decorView).contains("Parking name is required"))
        assertTrue(storedRows().isEmpty())

        view.findViewById<EditText>(R.id.edtParkingName).setText("Level 2")
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        waitUntil { activity.findViewById<View>(R.id.ivStop).visibility == View.VISIBLE }

        val row = storedRows().single()
        assertEquals("Level 2", row.parkingName)
        assertEquals("52.37", row.latitude)
        assertTrue(File(row.localMapImagePath!!).length() > 0)
        assertEquals(row.localMapImagePath, session.parkingLocation!!.localMapImagePath)
        assertTrue(session.isActiveLocation)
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
        picker.requireDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        idle()
        val picked = view.findViewById<EditText>(R.id.edtSetReminder).text.toString()
        assertTrue(picked, picked.matches(Regex("\\d{1,2}:\\d{2}")))

        view.findViewById<EditText>(R.id.edtParkingName).setText("Street")
        view.findViewById<View>(R.id.btnSaveParking).performClick()
        waitUntil { storedRows().isNotEmpty() }
        idle()
        assertEquals(picked, storedRows().single().reminderDateTime)

        val receiver = ComponentName(app, NotificationReceiver::class.java)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        val time = Calendar.getInstance()
        time.timeInMillis = alarm.triggerAtTime
        assertEquals(picked, "${time[Calendar.HOUR_OF_DAY]}:%02d".format(time[Calendar.MINUTE]))

        alarm.operation!!.send()
        idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.label_notification_text), shadowOf(notification).contentText)
    }
}
