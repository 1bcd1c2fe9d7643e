/*
 * Permission checks built on ContextCompat and the platform rationale calls. canPerformAction and
 * netPermissions test each listed permission against the context. The first answers whether all of
 * them are granted, and the second returns the ones still missing as an array for a permission
 * request. The two shouldShowRational overloads give the same answer from an activity or from a
 * fragment.
 */
package com.midatix.findmycar.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    private fun hasPermission(context: Context, permissionString: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permissionString
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun canPerformAction(
        context: Context,
        requiredPermissions: MutableList<String>
    ): Boolean {
        // Checks every entry even after a denial, and an empty list yields true.
        return !requiredPermissions.map { hasPermission(context, it) }.contains(false)
    }

    /**
     * Keeps list order and duplicates, and returns an empty array when everything is granted.
     */
    fun netPermissions(context: Context, requiredPermissions: MutableList<String>): Array<String> {
        val missingPermissions = ArrayList<String>()
        for (permission in requiredPermissions) {
            if (!hasPermission(context, permission)) {
                missingPermissions.add(permission)
            }
        }
        return missingPermissions.toTypedArray()
    }

    fun shouldShowRational(
        activity: AppCompatActivity,
        requiredPermissions: MutableList<String>
    ): Boolean {
        // True if any permission in the list needs a rationale, and false for an empty list. The
        // platform returns false both before the first request and after a permanent denial, so
        // false alone does not mean granted.
        var shouldShowRational = false
        requiredPermissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                shouldShowRational = true
            }
        }
        return shouldShowRational
    }

    fun shouldShowRational(
        fragment: Fragment,
        requiredPermissions: MutableList<String>
    ): Boolean {
        // Same rule as the activity overload, asked through the fragment's host.
        var shouldShowRational = false
        requiredPermissions.forEach {
            if (fragment.shouldShowRequestPermissionRationale(it)) {
                shouldShowRational = true
            }
        }
        return shouldShowRational
    }
}
