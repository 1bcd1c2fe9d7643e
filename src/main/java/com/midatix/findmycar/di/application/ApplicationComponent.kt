/*
 * Declares the app-wide singleton Dagger graph, assembled from the five listed modules. Its
 * builder takes the Application and a named API key string as bound instances, and build() then
 * yields the component. The provide methods expose objects so that dependent components such as
 * ActivityComponent can receive them. The inject methods fill the fields of the notification
 * receiver and the save-parking bottom sheet.
 */
package com.midatix.findmycar.di.application

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.ViewModelProvider

import com.midatix.findmycar.core.AppExecutors
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.data.repository.ParkingLocationRepository
import com.midatix.findmycar.eventbus.EventBusPoster
import com.midatix.findmycar.eventbus.EventBusSubscriber
import com.midatix.findmycar.notification.NotificationReceiver
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingBottomSheet
import com.midatix.findmycar.util.ads.AdManager
import com.midatix.findmycar.util.imageloader.ImageLoader
import com.midatix.findmycar.util.location.LocationManager

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(modules = [(ApplicationModule::class), (NetModule::class), (ServiceModule::class), (ViewModelModule::class),
    (DatabaseModule::class)])
interface ApplicationComponent {

    fun context(): Context

    /**
     * Returns the ViewModelFactory bound in ViewModelModule.
     */
    fun provideViewModelFactory(): ViewModelProvider.Factory

    fun provideImageLoader(): ImageLoader

    fun provideNotificationManager(): NotificationManager

    fun provideEventBusPoster(): EventBusPoster

    fun provideEventBusSubscriber(): EventBusSubscriber

    fun provideResources(): Resources

    fun provideSession(): Session

    fun provideAdManager(): AdManager

    fun provideLocationManager(): LocationManager

    fun provideAppExecutors(): AppExecutors

    fun provideRepo(): ParkingLocationRepository

    /**
     * Performs members-injection on a receiver instance that Dagger itself does not construct.
     */
    fun inject(notificationReceiver: NotificationReceiver)

    @Component.Builder
    interface ApplicationComponentBuilder {

        @BindsInstance
        fun application(application: Application): ApplicationComponentBuilder

        // The key is bound under the name api-key, so a consumer must request the String with that
        // same @Named qualifier.
        @BindsInstance
        fun apiKey(@Named("api-key") apiKey: String): ApplicationComponentBuilder

        fun build(): ApplicationComponent
    }

    /**
     * Like the receiver above, the bottom sheet gets its fields filled here rather than through
     * constructor injection.
     */
    fun inject(saveParkingBottomSheet: SaveParkingBottomSheet)


}
