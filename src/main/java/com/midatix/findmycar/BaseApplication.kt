/*
 * Initializes the app's dependency injection component with this application when the process
 * starts.
 */
package com.midatix.findmycar

import android.app.Application

import com.midatix.findmycar.di.Injector

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Injector.initAppComponent(this, "")
    }
}
