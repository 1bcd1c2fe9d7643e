/*
 * Tracks whether a network is up, both as a readable flag and as an observable stream. The
 * constructor seeds both from the currently active network. It then registers a callback whose
 * onAvailable and onLost set the flag and push the same value to subscribers.
 */
package com.midatix.findmycar.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkConnection(connectivityManager: ConnectivityManager) {

    var isInternetAvailable = false
        private set
    /**
     * A BehaviorSubject replays its latest value, so a late subscriber first receives the current
     * state and then each change.
     */
    private val internetConnectionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isInternetAvailable = true
                internetConnectionSubject.onNext(true)
            }

            override fun onLost(network: Network) {
                isInternetAvailable = false
                internetConnectionSubject.onNext(false)
            }
        }

    init {
        // No active network, or one that is not yet connected, counts as offline.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        isInternetAvailable = isConnected
        internetConnectionSubject.onNext(isConnected)
        // From API 24 only the system default network is watched. Below that, an empty request
        // matches every network, so changes to each network reach the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(), networkCallback
            )
        }
    }

    /**
     * hide() wraps the subject so that callers can observe it but cannot push values.
     */
    fun checkInternetConnection(): Observable<Boolean> = internetConnectionSubject.hide()
}
