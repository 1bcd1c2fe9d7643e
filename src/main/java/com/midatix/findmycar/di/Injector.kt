package com.midatix.findmycar.di

import android.app.Application
import com.midatix.findmycar.di.application.ApplicationComponent
import com.midatix.findmycar.di.application.DaggerApplicationComponent

/**
 * Holds the one application component; activities, the bottom sheet and the receiver are
 * injected from it.
 */
object Injector {

    /**
     * Reading this before initAppComponent throws UninitializedPropertyAccessException. A second
     * init replaces the component that later injections use.
     */
    lateinit var applicationComponent: ApplicationComponent
        private set

    fun initAppComponent(application: Application, apiKey: String) {
        applicationComponent = DaggerApplicationComponent.builder()
            .application(application)
            .apiKey(apiKey)
            .build()
    }
}
