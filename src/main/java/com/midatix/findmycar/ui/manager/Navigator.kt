package com.midatix.findmycar.ui.manager

import com.midatix.findmycar.ui.base.BaseActivity

/**
 * What fragments may ask of their activity.
 */
interface Navigator {

    fun loadActivity(activityClass: Class<out BaseActivity>): ActivityStarter.ActivityBuilder

    fun showSuccessMessage(message: String)

    /**
     * BaseActivity routes this through onBackPressed, so the current fragment may hold it.
     */
    fun goBack()
}
