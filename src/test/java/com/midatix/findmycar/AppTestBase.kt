/*
 * Shared Robolectric base for the app's end-to-end tests. It starts activities the way the
 * launcher would and keeps each ActivityController so restart and teardown can reach it. The
 * paused main looper is run by hand, so posted work happens only when the test asks for it.
 * Helpers seed location and permissions, read and write the app's repository on the io scheduler,
 * and pull markers, camera and text out of the view tree. Tests call open or openHome first, and
 * the view helpers expect activities opened that way.
 */
package com.midatix.findmycar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.Injector
import com.midatix.findmycar.ui.home.HomeFragment
import com.midatix.findmycar.ui.splash.SplashActivity
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the app from its launcher, through its own Injector component. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    protected val app get() = RuntimeEnvironment.getApplication()
    protected val session: Session get() = Injector.applicationComponent.provideSession()
    protected val repo get() = Injector.applicationComponent.provideRepo()
    /**
     * Every activity opened through open, in launch order, so restart can find its controller by
     * identity and closeActivities can tear them all down.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeActivities() {
        // Tears down newest first; runCatching keeps one failing teardown from skipping the rest
        // or failing the test.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun open(intent: Intent): Activity {
        // The intent must name an explicit component; the unchecked cast assumes that class is an
        // Activity.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives create, start and resume and makes the activity visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        // Drains tasks posted during startup so the returned activity has settled.
        idle()
        return controller.get()
    }

    /** The launcher's timer opens home. */
    protected fun openHome(): MainActivity {
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Advances the virtual clock by the splash timeout so its delayed start of the next
        // activity runs; next then opens that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.TIME_OUT))
        return next(splash) as MainActivity
    }

    /**
     * Consumes the next intent the activity started; if it started none, open fails on the missing
     * intent.
     */
    protected fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /** Stops and starts the activity again, as leaving the app and coming back does. */
    protected fun restart(activity: Activity) {
        // Throws if the activity was not opened through open, since only those controllers are
        // tracked.
        controllers.first { it.get() === activity }.pause().stop().restart().resume()
        idle()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitUntil(condition: () -> Boolean) {
        // A real-time limit of ten seconds, because background schedulers run on real threads and
        // idle drives only what they post back to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            // Each pass sleeps briefly, then drains main-looper tasks so results posted from other
            // threads become visible to the condition.
            idle()
        }
    }

    /**
     * Grants fine location and sets a last known GPS fix; call it before the code that reads the
     * fix, such as openHome. The defaults are the coordinates other tests check the camera and
     * stored rows against.
     */
    protected fun grantLocation(latitude: Double = 52.37, longitude: Double = 4.89) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** The system's answer to a permission request that was interrupted: no permissions, no results. */
    protected fun interruptPermissionRequest(activity: Activity) {
        // Activity does not expose dispatchActivityResult, so it is called by reflection with the
        // permission-request key, the last request code, RESULT_CANCELED and no data.
        Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java, Int::class.java,
            Int::class.java, Intent::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(activity, "@android:requestPermissions:", shadowOf(activity).lastRequestedPermission.requestCode,
                Activity.RESULT_CANCELED, null, "interrupted")
        idle()
    }

    /**
     * Runs the repository query on the io scheduler and blocks the test thread until the list
     * arrives.
     */
    protected fun storedRows(): List<ParkingLocation> =
        repo.getParkingLocationList().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Each insert is awaited before the next starts, so rows are stored in argument order.
     */
    protected fun insert(vararg items: ParkingLocation) =
        items.forEach { repo.addParkingLocation(it).subscribeOn(Schedulers.io()).blockingAwait() }

    /**
     * Throws ClassCastException if mainContainer holds anything other than HomeFragment.
     */
    protected fun home(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.mainContainer) as HomeFragment

    protected fun map(root: View): MapView = root.findViewById(R.id.googleMapView)

    /**
     * Markers are the map's ImageView children; HomeTest treats the other children as drawn shapes
     * such as the location rings.
     */
    protected fun markers(map: MapView) = children(map).filterIsInstance<ImageView>()

    protected fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    /**
     * Resource id the marker's drawable was loaded from, compared against R.drawable ids.
     */
    protected fun markerIcon(marker: ImageView) = shadowOf(marker.drawable).createdFromResId

    protected fun camera(map: MapView): CameraPosition {
        var position: CameraPosition? = null
        map.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                position = map.cameraPosition
            }
        })
        // idle lets a posted ready callback run; the !! below fails if the map never became ready.
        idle()
        return position!!
    }

    /** Every text shown under the view. */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> children(view).flatMap { texts(it) }
        else -> emptyList()
    }
}
