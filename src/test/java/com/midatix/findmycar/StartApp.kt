/*
 * Boots the app from its launcher intent under Robolectric, waits 1.5 s of virtual time, then
 * opens whatever activity the launcher started. For each activity it prints the class, its
 * fragments and the visible views that have an id name or text. It stops with an error when there
 * is no launcher activity or nothing was started. Its helpers work like AppTestBase's but keep no
 * controllers.
 */
package com.midatix.findmycar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Boots the app as Android would and prints what is on screen. Not part of the test run. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        show(open(launch))
        // This is virtual time only; the next activity is found only if the launcher started it
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val next = shadowOf(app).nextStartedActivity ?: error("the launcher activity started nothing")
        show(open(next))
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun show(activity: Activity) {
        println("Activity: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {
            println("Fragment: ${it.javaClass.name}")
        }
        activity.window?.decorView?.let { walk(it) }
    }

    private fun walk(view: View) {
        // Hidden views are skipped along with everything under them.
        if (!view.isShown) return
        // Ids without a resource entry throw on lookup and are treated as having no id.
        val id = if (view.id == View.NO_ID) null
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) println("  ${view.javaClass.simpleName} id=$id text=${text ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
}
