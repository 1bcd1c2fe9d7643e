/*
 * Home screen with a map and controls for saving a parking spot and returning to it. bindData
 * builds a GoogleMapView inside mapContainer. Once the map reports it has loaded, the fragment
 * takes one fix from LocationManager, draws the current position and, if the session holds an
 * active parking location, a parking pin. Persistent session fields (screenState, parkingLocation,
 * isActiveLocation, mapType, adsCounter) are the shared state: button handlers and EventBus events
 * change them, and manageLayouts turns screenState into button visibility. EventBus registration
 * spans onViewCreated to onDestroyView, and the ad listener spans onStart to onStop.
 */
package com.midatix.findmycar.ui.home

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.midatix.findmycar.R
import com.midatix.findmycar.di.fragment.FragmentComponent
import com.midatix.findmycar.eventbus.EventBusSubscriber
import com.midatix.findmycar.eventbus.events.ReturnPositionEvent
import com.midatix.findmycar.eventbus.events.SaveParkingEvent
import com.midatix.findmycar.eventbus.events.ShowAdsEvent
import com.midatix.findmycar.notification.NotificationReceiver
import com.midatix.findmycar.ui.base.BaseFragment
import com.midatix.findmycar.ui.base.IsolatedActivity
import com.midatix.findmycar.ui.home.googlemap.GoogleMapView
import com.midatix.findmycar.ui.home.googlemap.GoogleMapViewListener
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingBottomSheet
import com.midatix.findmycar.ui.savedcard.MySavedCardFragment
import com.midatix.findmycar.util.DialogUtils
import com.midatix.findmycar.util.ScreenState
import com.midatix.findmycar.util.ads.AdManager
import com.midatix.findmycar.util.location.LocationManager
import com.midatix.findmycar.util.location.LocationUpdateClass
import com.midatix.findmycar.util.logging.DebugLog
import com.midatix.findmycar.util.setStatusBarColor

import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives map-loaded and marker-click callbacks as GoogleMapViewListener and ad-loaded callbacks
 * as AdManager.Listener.
 */
class HomeFragment : BaseFragment(), GoogleMapViewListener, AdManager.Listener {

    @Inject
    lateinit var eventBusSubscriber: EventBusSubscriber

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var locationManager: LocationManager

    private lateinit var googleMapView: GoogleMapView

    /**
     * Holds the current subscription to locationManager.subject; each getCurrentLocation call
     * replaces it, and onDestroyView disposes it.
     */
    private var disposableLocation: Disposable? = null
    private var currentAddress: String? = null
    private var currentLocation: LatLng? = null
    /**
     * Set by onShowAdsEvent so that onStart can skip incrementing adsCounter.
     */
    private var isFromSaveCard: Boolean = false
    /**
     * Request code that onRequestPermissionsResult matches to route location permission results.
     */
    private val PERMISSION_REQUEST_LOCATION = 100

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun createLayout(): Int {
        return R.layout.fragment_home
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration here is paired with unregister in onDestroyView, so the @Subscribe
        // handlers, which touch views, only run while the view exists.
        eventBusSubscriber.register(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Each start adds one visit unless flagged. Example: from 0, three starts give 1, 2, 3,
        // and at 3 loadAd is called; onAdLoaded then shows the ad and resets the counter to 0.
        if (!isFromSaveCard) {
            session.adsCounter += 1
        }
        if (session.adsCounter >= 3) {
            adManager.loadAd()
        }

        DebugLog.d("Session counter= ${session.adsCounter}")

        // Paired with unregisterListener in onStop, so onAdLoaded only reaches a started fragment.
        adManager.registerListener(this)
    }

    override fun onPause() {
        super.onPause()

        DebugLog.d("OnPause")
    }

    override fun onStop() {
        super.onStop()
        isFromSaveCard = false
        adManager.unregisterListener(this)
    }

    override fun onDestroyView() {
        eventBusSubscriber.unregister(this)
        // A still-pending location subscription would otherwise call googleMapView and
        // requireContext after the view is gone.
        disposableLocation?.dispose()
        super.onDestroyView()
    }

    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorPrimaryDark, true)

        DebugLog.d("SessionState = ${session.screenState}")
        if (session.adType.isBlank()) {
            session.adType = "Inter"
        }
        DebugLog.d("AdType = ${session.adType}")

        // Resetting to "Normal" on every bind makes the first satellite tap always switch to
        // satellite imagery.
        session.mapType = "Normal"

        val inflater = LayoutInflater.from(requireContext())
        googleMapView = GoogleMapView(inflater, mapContainer)
        googleMapView.setListener(this)
        mapContainer.addView(googleMapView.rootView)

        // Button visibility is rebuilt from the stored screenState, so a saved parking state
        // survives recreation of the view.
        manageLayouts()
        setupViewListener()
    }

    private fun setupViewListener() {
        ivParking.setOnClickListener {
            openSaveParkingBottomSheet()
        }

        ivSavedCars.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(MySavedCardFragment::class.java)
                .start()

        }

        layoutReturnMyCar.setOnClickListener {
            openMapView()
        }

        // Stop resets the parking state before manageLayouts, so the return and stop buttons hide.
        // It then clears every marker, redraws only the current position and disables the
        // notification receiver.
        ivStop.setOnClickListener {
            session.screenState = ScreenState.NO_STATE.toString()
            session.clearParkingLocation()
            session.isActiveLocation = false
            manageLayouts()
            googleMapView.clearMap()
            getCurrentLocation()
            disableBroadcastReceiver()
        }

        // clearMap also removes the parking pin. getCurrentLocation redraws the current position
        // and then the pin through checkIfParkingLocationAvailable.
        ivGps.setOnClickListener {
            googleMapView.clearMap()
            getCurrentLocation()
        }

        // Toggles only once the map is ready. The stored type is compared case-insensitively, and
        // any value other than the two known ones leaves the map unchanged.
        ivSatellite.setOnClickListener {
            if (googleMapView.isGoogleMapAvailable()) {
                if (session.mapType.equals("Normal", true)) {
                    session.mapType = "Satellite"
                    googleMapView.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
                    ivSatellite.setImageResource(R.drawable.ic_satellite_white)
                } else if (session.mapType.equals("Satellite", true)) {
                    ivSatellite.setImageResource(R.drawable.ic_satellite_blue)
                    session.mapType = "Normal"
                    googleMapView.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                }
            }
        }
    }

    private fun openSaveParkingBottomSheet() {
        SaveParkingBottomSheet.newInstance()
            .show(childFragmentManager, "SaveParkingBottomSheet")
    }

    /**
     * The 600 ms fade targets only layoutReturnMyCar, so ivParking and ivStop switch instantly.
     * SAVE_PARKING and RETURN_MY_CAR produce the same layout.
     */
    private fun manageLayouts() {
        DebugLog.d("SessionState = ${session.screenState}")
        val transition = Fade()
        transition.duration = 600
        transition.addTarget(layoutReturnMyCar)
        TransitionManager.beginDelayedTransition(mainLayout, transition)
        when (ScreenState.getFromTypeValue(session.screenState)) {
            ScreenState.NO_STATE -> {
                layoutReturnMyCar.visibility = View.GONE
                ivParking.visibility = View.VISIBLE
                ivStop.visibility = View.GONE
            }

            ScreenState.SAVE_PARKING -> {
                layoutReturnMyCar.visibility = View.VISIBLE
                ivParking.visibility = View.GONE
                ivStop.visibility = View.VISIBLE
            }

            ScreenState.RETURN_MY_CAR -> {
                layoutReturnMyCar.visibility = View.VISIBLE
                ivParking.visibility = View.GONE
                ivStop.visibility = View.VISIBLE
            }
        }
    }

    override fun onGoogleMapLoaded() {
        getCurrentLocation()
    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run. A tap
     * on any marker, including the current-position one, opens navigation whenever a parking
     * location exists.
     */
    override fun onMapMarkerClicked(marker: Marker): Boolean {
        if (session.parkingLocation != null) {
            openMapView()
        }
        return true
    }

    /**
     * triggerLocation is called before subscribing. Errors and completion from the subject are
     * ignored by the empty handlers.
     */
    private fun getCurrentLocation() {
        locationManager.triggerLocation()

        // Only the first location update is used; the subscription is disposed afterwards. A
        // request still waiting for its update is dropped, so one update draws the map once.
        disposableLocation?.dispose()
        disposableLocation = locationManager.subject
            .subscribe({ luc: LocationUpdateClass ->
                if (luc.code == LocationManager.CODE_LOCATION) {
                    // currentLocation is only set from a CODE_LOCATION update, so the non-null
                    // assertions below hold within this branch.
                    currentLocation = luc.latLng
                    // Built anew for every location update with the device's default locale.
                    val geoCoder = Geocoder(requireContext(), Locale.getDefault())
                    // Geocoder lookup runs on whatever thread the subject emits on and blocks it.
                    // The max result of 1 means at most one address, so firstOrNull leaves
                    // currentAddress null when none is found or the lookup fails, e.g. offline.
                    val addresses: List<Address> = try {
                        geoCoder.getFromLocation(
                            currentLocation!!.latitude,
                            currentLocation!!.longitude,
                            1
                        )
                    } catch (e: IOException) {
                        emptyList()
                    }
                    currentAddress = addresses.firstOrNull()?.getAddressLine(0)

                    DebugLog.d("CurrentLatLng= ${currentLocation.toString()}")
                    DebugLog.d("currentAddress= $currentAddress")

                    // Circle, marker and camera all use the same fix. The marker tag "HOME" marks
                    // the current-position marker.
                    googleMapView.drawCircle(currentLocation!!)
                    googleMapView.addMarker(currentLocation!!, R.drawable.ic_current_location)
                        .tag = "HOME"
                    googleMapView.moveCamera(currentLocation!!)
                    checkIfParkingLocationAvailable()
                } else {
                    // Any other code is treated as missing permission and re-requests it.
                    // If permission is granted but location still fails, this repeats the
                    // permission request each time.
                    requestForPermission()
                }
                // Disposing inside the callback keeps only the first emission. If the subject
                // emits synchronously during subscribe, disposableLocation still holds the
                // previous, already disposed subscription here, so this one stays live.
                disposableLocation?.dispose()
            }, { }, { })
    }

    /**
     * Does nothing when no parking location is stored. Example: a spot at 12.5, 77.6 yields
     * destination=12.5,77.6 with walking directions. The intent is pinned to the Google Maps
     * activity by class name.
     */
    private fun openMapView() {
        session.parkingLocation?.let {
            val gmmIntentUri =
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${it.latitude},${it.longitude}&travelmode=walking")

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            startActivity(mapIntent)
        }
    }

    /**
     * Draws the pin only when both session flags agree and the map is ready. onReturnPositionEvent
     * sets both flags itself, while onSaveParkingEvent relies on values already in the session.
     */
    private fun checkIfParkingLocationAvailable() {
        if (session.isActiveLocation && session.parkingLocation != null) {
            if (googleMapView.isGoogleMapAvailable()) {
                val parkingLatLng = LatLng(
                    session.parkingLocation!!.latitude!!.toDouble(),
                    session.parkingLocation!!.longitude!!.toDouble()
                )
                googleMapView.addMarker(parkingLatLng, R.drawable.ic_parking_pin)
            }
        }
    }

    /**
     * Turns the notification receiver off at the package level. DONT_KILL_APP keeps the app
     * running, and the setting persists until something re-enables the component.
     */
    private fun disableBroadcastReceiver() {
        val receiver = ComponentName(requireContext(), NotificationReceiver::class.java)

        val pm: PackageManager = requireActivity().packageManager

        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Shows the ad only if the counter still reached 3, then restarts the count.
     */
    override fun onAdLoaded() {
        if (session.adsCounter >= 3) {
            adManager.showAd()
            session.adsCounter = 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnPositionEvent(event: ReturnPositionEvent) {
        // The layout is updated first, the location and active flag are stored next, and only then
        // is the pin drawn, so it uses the new item.
        session.screenState = ScreenState.RETURN_MY_CAR.toString()
        manageLayouts()
        session.parkingLocation = event.item
        session.isActiveLocation = true
        checkIfParkingLocationAvailable()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveParkingEvent(event: SaveParkingEvent) {
        navigator.showSuccessMessage("Parking saved successfully")
        session.screenState = ScreenState.SAVE_PARKING.toString()
        manageLayouts()
        checkIfParkingLocationAvailable()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAdsEvent(event: ShowAdsEvent) {
        isFromSaveCard = true
        adManager.showAd()
        session.adsCounter = 0
    }

    /**
     * Rechecks the live permission state rather than trusting the result array alone.
     */
    private fun isPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestForPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSION_REQUEST_LOCATION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_LOCATION -> {
                // grantResults is empty when the request is interrupted; that counts as a
                // cancellation, and GPS asks again.
                if (grantResults.isEmpty()) return
                // Only the first result is read, matching the single permission requested in
                // requestForPermission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isPermissionGranted()) {
                        getCurrentLocation()
                    }
                } else {
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    // Tapping OK opens this app's system details page through a "package:" URI
                    // built from the app's package name.
                    DialogUtils.showAlertDialog(
                        requireContext(),
                        "Permission Required",
                        "Please allow the location permission.",
                        "ok"
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
