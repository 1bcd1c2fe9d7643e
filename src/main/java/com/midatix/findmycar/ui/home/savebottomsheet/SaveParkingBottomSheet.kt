/*
 * Lets the user save the current parking spot from a bottom sheet. When the embedded map loads,
 * the sheet takes one location fix from the location manager, turns it into an address, and shows
 * it with a pin. Saving checks the storage permission on API 23 and later. It then validates the
 * name and location, writes a map snapshot to external storage, builds a ParkingLocation, stores
 * it in the session and passes it to the view model. When the view model reports success through
 * addLocationLD, the sheet may schedule a reminder alarm from the picked time, posts
 * SaveParkingEvent and dismisses.
 */
package com.midatix.findmycar.ui.home.savebottomsheet

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import com.midatix.findmycar.R
import com.midatix.findmycar.core.Common
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.application.ApplicationComponent
import com.midatix.findmycar.eventbus.EventBusPoster
import com.midatix.findmycar.eventbus.events.SaveParkingEvent
import com.midatix.findmycar.notification.NotificationReceiver
import com.midatix.findmycar.ui.base.BaseBottomSheetDialogFragment
import com.midatix.findmycar.ui.home.googlemap.GoogleMapView
import com.midatix.findmycar.ui.home.googlemap.GoogleMapViewListener
import com.midatix.findmycar.util.DateUtils
import com.midatix.findmycar.util.DialogUtils
import com.midatix.findmycar.util.location.LocationManager
import com.midatix.findmycar.util.logging.DebugLog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_save_parking_bottom_sheet.*

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

/**
 * GoogleMapView reports map loading and marker clicks back to this sheet once bindData registers
 * it as the listener.
 */
class SaveParkingBottomSheet : BaseBottomSheetDialogFragment(),
    GoogleMapViewListener {

    companion object {
        const val TAG = "SaveParkingBottomSheet"
        fun newInstance(): SaveParkingBottomSheet {
            return SaveParkingBottomSheet()
        }
    }

    /**
     * Both permission requests use this code, and only results with this code are handled here;
     * any other code goes to the superclass.
     */
    private val PERMISSION_REQUEST_STORAGE = 100

    /**
     * Assigned only in bindData, so onGoogleMapLoaded and validateAndContinue must not run before
     * it.
     */
    private lateinit var googleMapView: GoogleMapView

    /**
     * First address line of the reverse-geocoded fix; null until a fix arrives or when the lookup
     * returns nothing.
     */
    private var currentAddress: String? = null

    /**
     * Set only by a CODE_LOCATION emission; while null, validateAndContinue refuses to save.
     */
    private var currentLocation: LatLng? = null

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var alarmManager: AlarmManager
    /**
     * Kept so the subscription can be ended after its first emission or when the view is
     * destroyed.
     */
    private var disposableLocation: Disposable? = null

    lateinit var viewModel: SaveParkingViewModel
    override fun getLayout(): Int = R.layout.fragment_save_parking_bottom_sheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created and observed in onCreate, before bindData, so the observer
        // exists before any save can start.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[SaveParkingViewModel::class.java]
        observeLiveData()
    }

    override fun injectDependencies(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }


    override fun bindData() {
        googleMapView = GoogleMapView(inflater = LayoutInflater.from(requireContext()), parent = mapContainer)
        googleMapView.setListener(this)
        mapContainer.addView(googleMapView.rootView)
        setupViewListener()

    }

    private fun observeLiveData() {
        // Only a true value acts; false leaves the sheet open. The observer is tied to the
        // fragment, not its view, yet it reads edtSetReminder.
        viewModel.addLocationLD.observe(this, { isAdded ->
            if (isAdded) {
                // The field gets text from onTimeSet, so a reminder is scheduled only once a time
                // has been picked.
                if (edtSetReminder.text.toString().isNotEmpty()) {
                    createReminderNotification()
                }
                eventBusPoster.post(SaveParkingEvent())
                dismiss()
            }
        })
    }

    private fun setupViewListener() {
        btnSaveParking.setOnClickListener {
            // Below API 23 storage access is granted at install, so the save goes straight to
            // validation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isPermissionGranted()) {
                    validateAndContinue()
                } else {
                    requestForPermission()
                }
            } else {
                validateAndContinue()
            }
        }
        edtSetReminder.setOnClickListener {
            openTimePickerDialog()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * hour and min default to 0 and are read by createReminderNotification. reminderTime and
     * createdDateTime stay empty, and are stored empty, unless the picker is confirmed.
     */
    private var hour: Int = 0
    private var min: Int = 0
    private var reminderTime: String = ""
    private var createdDateTime: String = ""
    private fun openTimePickerDialog() {

        val now = Calendar.getInstance()
        // The picker opens at the current hour and minute; the last argument false selects 12-hour
        // mode.
        val tpd = TimePickerDialog.newInstance(
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(
                    view: TimePickerDialog?,
                    hourOfDay: Int,
                    minute: Int,
                    second: Int
                ) {

                    DateUtils.getTime(hourOfDay, minute, second)

                    val currentDate = DateUtils.getCurrentDate()

                    val customFromDate = DateUtils.getCustomDateString(currentDate)

                    val currentTime = DateUtils.getCurrentDate(DateUtils.DateFormat.PRIMARY_TIME)

                    DebugLog.d("currentDate = $customFromDate")
                    DebugLog.d("currentTime = $currentTime")


                    hour = hourOfDay
                    min = minute

                    // Minutes are zero-padded, so 9:05 is stored and shown as "9:05".
                    reminderTime = "$hourOfDay:%02d".format(minute)

                    edtSetReminder.setText(reminderTime)

                    // createdDateTime is the date and time at which the reminder was picked, not
                    // when the entry is saved, joined by a bullet.
                    createdDateTime = "$customFromDate \u2022${currentTime}"

                    DebugLog.d("createdDateTime = $createdDateTime")

                }
            }, now.get(
                Calendar.HOUR_OF_DAY
            ), now.get(Calendar.MINUTE), false
        )
        // Hours step by 1 and minutes by 15, so only :00, :15, :30 and :45 can be picked.
        tpd.setTimeInterval(1, 15)
        tpd.show(childFragmentManager, "TimePickerDialog")
    }

    private fun validateAndContinue() {
        // The check uses the untrimmed text, so a name of only spaces passes and is stored as an
        // empty string after trim.
        val isNameEmpty = edtParkingName.text.toString().isEmpty()
        if (isNameEmpty) {
            Snackbar.make(
                dialog!!.window!!.decorView,
                "Parking name is required",
                Snackbar.LENGTH_SHORT
            ).show()
        } else if (currentLocation == null) {
            // Until the location fix arrives there is no spot to store.
            Snackbar.make(
                dialog!!.window!!.decorView,
                "Current location is required",
                Snackbar.LENGTH_SHORT
            ).show()
        } else {


            // A snapshot of the map is stored with the parking entry
            val mapImagePath = Environment.getExternalStorageDirectory().toString() + "/MapPictures/"
            // The return value of mkdirs is not checked; an existing directory is fine.
            val imageDir = File(mapImagePath)
            imageDir.mkdirs()
            // The millisecond timestamp in the name gives each save its own snapshot file.
            val outputFile = File(imageDir, "MyMapScreen" + System.currentTimeMillis() + ".png")
            DebugLog.d("path outputFile= $outputFile")

            googleMapView.captureMapScreen(outputFile)

            // Coordinates are stored as their Double string form, and locationName is whatever
            // tvLocation shows, which is empty when geocoding found nothing.
            val parkingLocation = ParkingLocation(
                parkingName = edtParkingName.text.toString().trim(),
                latitude = currentLocation?.latitude.toString(),
                longitude = currentLocation?.longitude.toString(),
                locationName = tvLocation.text.toString(),
                reminderDateTime = reminderTime,
                createdDateTime = createdDateTime,
                localMapImagePath = outputFile.toString()
            )

            // The entry is marked active in the session before the view model persists it; the
            // addLocationLD observer does the rest.
            session.parkingLocation = parkingLocation
            session.isActiveLocation = true

            viewModel.addParkingLocation(parkingLocation)
        }
    }

    override fun onGoogleMapLoaded() {
        // Scrolling is disabled so the view stays on the pin placed at the fix.
        googleMapView.scrollGesture(false)
        locationManager.triggerLocation()
        // Only CODE_LOCATION emissions are used. The error and completion handlers are empty, so a
        // failing subject leaves the sheet without a location.
        disposableLocation = locationManager.subject.subscribe({ location ->
            if (location.code == LocationManager.CODE_LOCATION) {
                currentLocation = location.latLng
                val geoCoder = Geocoder(requireContext(), Locale.getDefault())
                // Geocoder lookup runs in the subscriber's thread; an empty result or a failed
                // lookup, e.g. offline, leaves the address null.
                val addresses = try {
                    geoCoder.getFromLocation(
                        currentLocation!!.latitude,
                        currentLocation!!.longitude, 1
                    )
                } catch (e: IOException) {
                    emptyList()
                }
                currentAddress = addresses.firstOrNull()?.getAddressLine(0)
                DebugLog.d("CurrentLatLng= ${currentLocation}")
                DebugLog.d("currentAddress= ${currentAddress}")

                tvLocation.text = currentAddress
                // The marker is tagged "HOME", and the camera is then centred on the same point.
                googleMapView.addMarker(currentLocation!!, R.drawable.ic_parking_pin).tag = "HOME"
                googleMapView.moveCamera(currentLocation!!)
            }
            // The subscription is disposed after the first emission whatever its code, so the
            // sheet takes a single location fix. Any other code leaves currentLocation null.
            disposableLocation?.dispose()
        }, { }, { })
    }

    override fun onMapMarkerClicked(marker: Marker): Boolean {
        // Returning false lets the map apply its default marker-click behaviour.
        return false
    }

    override fun onDestroyView() {
        // A location still awaited when the sheet closes no longer reaches it.
        disposableLocation?.dispose()
        super.onDestroyView()
    }
    /**
     * Schedules a one-shot broadcast to NotificationReceiver at the picked time, carrying the
     * notification text under Common.PUSH_NOTIFICATION.
     */
    private fun createReminderNotification() {

        enableBroadcastReceiver()

        val notificationIntent =
            Intent(requireContext().applicationContext, NotificationReceiver::class.java)
        notificationIntent.addCategory(Intent.CATEGORY_DEFAULT)
        notificationIntent.putExtra(Common.PUSH_NOTIFICATION, getString(R.string.label_notification_text))
        // The request code is the current time in milliseconds cut to an Int, so each reminder
        // gets its own PendingIntent and does not replace an earlier one.
        val broadcast = PendingIntent.getBroadcast(
            requireContext(),
            System.currentTimeMillis().toInt(),
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = min
        // Seconds are set to 1 but milliseconds keep the current value; only the hour and minute
        // come from the picker. A chosen time already past today is meant for tomorrow.
        calendar[Calendar.SECOND] = 1
        // If it is 9:00 and 8:30 was picked, today's 8:30:01 has passed, so the alarm moves to
        // 8:30:01 tomorrow. A pick of 18:15 stays today.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // RTC does not wake a sleeping device, and on API 19 and later set may deliver late.
        alarmManager.set(AlarmManager.RTC, calendar.timeInMillis, broadcast)
    }

    /**
     * Sets the receiver component to enabled before each alarm; DONT_KILL_APP keeps the app
     * process running while the change applies.
     */
    private fun enableBroadcastReceiver() {
        val receiver = ComponentName(requireContext(), NotificationReceiver::class.java)
        val pm: PackageManager = requireActivity().packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * The snapshot is written under the external storage directory, which needs
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun isPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestForPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_STORAGE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            // grantResults is empty when the request is interrupted; that counts as a
            // cancellation, and saving asks again.
            if (grantResults.isEmpty()) return
            // The permission is checked again before saving, so validation runs only with the
            // grant in place.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isPermissionGranted()) {
                    validateAndContinue()
                }
            } else {
                // A denial with no rationale to show is treated as final, so the dialog sends the
                // user to this app's settings page; otherwise the permission is requested again at
                // once.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogUtils.showAlertDialog(
                        requireContext(),
                        "Permission Required",
                        "Please allow the storage permission.",
                        "ok"
                    ) {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PERMISSION_REQUEST_STORAGE
                    )
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
