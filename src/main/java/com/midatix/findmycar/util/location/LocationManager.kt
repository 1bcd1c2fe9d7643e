/*
 * Singleton that answers each location request with one result on a shared PublishSubject: no
 * permission, or a LatLng from the last known GPS or network fix, or else from one fresh GPS
 * update. It needs an activity in front, set through attach and detach, for the permission check
 * and the system service; with none attached, a request is dropped without any emission. Because
 * the subject is a PublishSubject, only observers subscribed before an emission receive it.
 */
package com.midatix.findmycar.util.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each triggerLocation() emits one LocationUpdateClass on subject, from the main thread after the
 * call has returned. The fix is taken by the activity in front, which attaches itself here.
 */
@Singleton
class LocationManager
@Inject constructor() {

    companion object {
        const val CODE_LOCATION = 1
        const val CODE_NO_PERMISSION = 0
    }

    val subject: PublishSubject<LocationUpdateClass> = PublishSubject.create()

    private val mainHandler = Handler(Looper.getMainLooper())

    private var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun detach(activity: Activity) {
        // The identity check stops an activity that is stopping from clearing one that attached
        // after it.
        if (this.activity === activity) this.activity = null
    }

    @SuppressLint("MissingPermission")
    fun triggerLocation() {
        val activity = activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Posting rather than emitting directly lets a caller subscribe right after calling
            // and still receive the result.
            mainHandler.post { subject.onNext(LocationUpdateClass(CODE_NO_PERMISSION, null)) }
            return
        }
        val platform = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // GPS is tried first and the network provider only when GPS has no cached fix; either
        // cached fix may be arbitrarily old.
        val lastKnown = platform.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
            ?: platform.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER)
        if (lastKnown != null) {
            mainHandler.post { emit(lastKnown) }
        } else {
            // If GPS never delivers a fix, nothing is emitted for this request.
            platform.requestSingleUpdate(
                android.location.LocationManager.GPS_PROVIDER,
                object : LocationListener {
                    override fun onLocationChanged(location: Location) = emit(location)
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                },
                Looper.getMainLooper()
            )
        }
    }

    private fun emit(location: Location) {
        subject.onNext(LocationUpdateClass(CODE_LOCATION, LatLng(location.latitude, location.longitude)))
    }
}
