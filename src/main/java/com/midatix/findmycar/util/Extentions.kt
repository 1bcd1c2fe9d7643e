/*
 * Extension helpers for activity windows, locale lookup, tab switching in a FragmentManager,
 * opening links, sharing text and setting view margins. The two status-bar helpers act only on API
 * 21 and up. They assign the decor view's system UI flags outright instead of combining them with
 * earlier flags, so whichever helper runs last decides the flags and the bar color. None of the
 * helpers keeps state between calls.
 */
package com.midatix.findmycar.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.midatix.findmycar.R
import com.midatix.findmycar.ui.base.BaseFragment

/**
 * The color argument is a color resource id resolved through ContextCompat, not an ARGB value. The
 * dark-icon flag needs API 23, so on API 21 and 22 a light bar still gets the default icons.
 */
fun Activity.setStatusBarColor(color: Int, isStatusBarLight: Boolean = false) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (isStatusBarLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        window.statusBarColor = ContextCompat.getColor(this, color)
    }
}

/**
 * Returns the country code of the first configured locale, not a language tag. Below API 24 it
 * reads the single older locale field instead of the locale list.
 */
fun Context.getDefaultLocale(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0].country
    } else {
        resources.configuration.locale.country
    }
}

/**
 * Shows the chosen fragment and adds it into containerId on first use. Every other tab that is
 * already added is hidden in the same transaction, so tabs are kept rather than recreated. For
 * example, with tabs A, B and C where A and B are added, choosing C adds C and hides A and B.
 */
fun FragmentManager.replaceTab(
    containerId: Int,
    fragmentList: List<BaseFragment>,
    fragment: BaseFragment
) {
    val transaction = beginTransaction()

    if (fragment.isAdded) {
        transaction.show(fragment)
    } else {
        transaction.add(containerId, fragment)
    }

    for (tab in fragmentList) {
        // Skipping the chosen fragment keeps it visible, and tabs that were never added have
        // nothing to hide.
        if (fragment != tab && tab.isAdded) {
            transaction.hide(tab)
        }
    }

    // This must run before the host saves its state. The commit is applied asynchronously on the
    // main thread.
    transaction.commit()
}

fun Context.openBrowser(url: String) {
    var readyUrl = url
    if (!readyUrl.startsWith("http://") && !readyUrl.startsWith("https://"))
        readyUrl = "http://$readyUrl"
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(readyUrl)))
}

fun Context.shareApp(message: String) {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
    // The app name goes in the subject and the message in the body. The chooser makes the user
    // pick a target on every call.
    startActivity(Intent.createChooser(sharingIntent, "Choose One"))
}

/**
 * Unlike setStatusBarColor, this lets content draw beneath the status bar through the
 * layout-fullscreen flag and clears the bar's color. Views at the top then sit under the bar
 * unless they are offset, for example with setMarginTop.
 */
fun Activity.makeStatusBarTransparent(isStatusBarLight: Boolean = false) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // make status bar icons dark
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isStatusBarLight) {
                // As in setStatusBarColor, the light flag (dark icons) is set only for a light
                // status bar.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun View.setMarginTop(marginTop: Int) {
    // The cast throws if the view's layout params carry no margins. The other three margins are
    // reset to zero, not kept. Reassigning layoutParams requests a new layout.
    val menuLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    menuLayoutParams.setMargins(0, marginTop, 0, 0)
    this.layoutParams = menuLayoutParams
}
