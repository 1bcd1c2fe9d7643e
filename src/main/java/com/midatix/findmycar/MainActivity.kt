/*
 * Hosts the main screen: it injects itself through the activity component, gives the base activity
 * its layout and fragment container ids, and loads the home fragment once created.
 */
package com.midatix.findmycar

import android.os.Bundle

import com.midatix.findmycar.di.activity.ActivityComponent
import com.midatix.findmycar.ui.base.BaseActivity
import com.midatix.findmycar.ui.home.HomeFragment

class MainActivity : BaseActivity() {

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun findContentView(): Int {
        return R.layout.activity_main
    }

    override fun findFragmentPlaceHolder(): Int {
        return R.id.mainContainer
    }

    /**
     * No check of savedInstanceState is made, so the home fragment is loaded again on every
     * creation, including recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //replace home fragment
        load(HomeFragment::class.java).replace(false)
    }
}
