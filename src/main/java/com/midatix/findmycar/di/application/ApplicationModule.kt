/*
 * Supplies app-wide bindings derived from the Application instance: context, resources, system
 * services, an image loader, an ad manager, the session, and the event bus wrappers. Everything
 * except the raw EventBus is @Singleton, so each of those instances lives as long as the
 * ApplicationComponent.
 */
package com.midatix.findmycar.di.application

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources

import com.midatix.findmycar.core.AppSession
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.eventbus.EventBusPoster
import com.midatix.findmycar.eventbus.EventBusSubscriber
import com.midatix.findmycar.util.ads.AdManager
import com.midatix.findmycar.util.imageloader.ImageLoader

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

@Module
class ApplicationModule {


    @Provides
    @Singleton
    internal fun provideResources(application: Application): Resources {
        return application.resources
    }


    @Provides
    @Singleton
    internal fun provideApplicationContext(application: Application): Context {
        return application
    }

    /**
     * Binds the Session type to AppSession, which Dagger must be able to construct on its own.
     */
    @Provides
    @Singleton
    internal fun getSession(session: AppSession): Session {
        return session
    }

    @Provides
    @Singleton
    fun provideImageLoader(application: Application): ImageLoader {
        return ImageLoader(application)
    }

    /**
     * This binding is left unscoped because EventBus.getDefault() already returns one process-wide
     * bus, so the poster and subscriber below share it.
     */
    @Provides
    internal fun provideEventBus(): EventBus {
        return EventBus.getDefault()
    }

    @Provides
    @Singleton
    internal fun provideEventBusPoster(eventBus: EventBus): EventBusPoster {
        return EventBusPoster(eventBus)
    }


    @Provides
    @Singleton
    internal fun provideEventBusSubscriber(eventBus: EventBus): EventBusSubscriber {
        return EventBusSubscriber(eventBus)
    }


    /**
     * The cast assumes the system service is present; a null result would throw at the cast.
     */
    @Provides
    @Singleton
    fun providerNotificationManager(application: Application): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * AlarmManager is not exposed by ApplicationComponent, so only bindings inside this graph can
     * request it.
     */
    @Provides
    @Singleton
    fun provideAlarmManager(application: Application): AlarmManager{
        return application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }



    /**
     * This method asks for the concrete AppSession rather than the Session binding above.
     */
    @Provides
    @Singleton
    fun provideAdsManager(application: Application, session: AppSession): AdManager {
        return AdManager(application, session)
    }








}
