/*
 * Sends debug-level messages to Logcat under one fixed tag.
 */
package com.midatix.findmycar.util.logging

import android.util.Log

object DebugLog {

    private const val TAG = "DebugLog"

    fun d(message: String) {
        Log.d(TAG, message)
    }
}
