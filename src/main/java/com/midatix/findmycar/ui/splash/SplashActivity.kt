/*
 * Shows a full-screen splash layout, then opens MainActivity after a 1.5 second delay through a
 * Runnable posted to a Handler. The post is made in onStart and withdrawn in onStop, so the launch
 * only happens while the screen stays visible.
 */
package com.midatix.findmycar.ui.splash

import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.midatix.findmycar.MainActivity
import com.midatix.findmycar.R
import com.midatix.findmycar.di.activity.ActivityComponent
import com.midatix.findmycar.ui.base.BaseActivity

class SplashActivity: BaseActivity() {

    companion object {
        /**
         * Delay in milliseconds, as postDelayed expects.
         */
        const val TIME_OUT = 1500L
    }

    // Runnable used to start the MainActivity with a delay.
    private val runnable = Runnable {
        loadActivity(MainActivity::class.java)
            .byFinishingAll()
            .start()
    }

    // Handler used to start the MainActivity with a delay
    private val handler = Handler()

    override fun findContentView(): Int = R.layout.activity_splash

    override fun findFragmentPlaceHolder(): Int = 0

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onStart() {
        super.onStart()
        handler.postDelayed(runnable, TIME_OUT)
    }

    override fun onStop() {
        // Removing the callback keeps MainActivity from opening after the user has left; returning
        // to the screen restarts the full delay from onStart.
        handler.removeCallbacks(runnable)
        super.onStop()
    }
}
