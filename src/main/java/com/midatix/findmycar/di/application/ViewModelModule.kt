/*
 * Collects three view models into a Dagger multibound map keyed by their classes. It also binds
 * ViewModelFactory as the app's ViewModelProvider.Factory.
 */
package com.midatix.findmycar.di.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.midatix.findmycar.MainViewModel
import com.midatix.findmycar.ui.base.ViewModelFactory
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingViewModel
import com.midatix.findmycar.ui.savedcard.SavedCardViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Adding a view model means adding another method like this one, and reusing a key fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SaveParkingViewModel::class)
    abstract fun bindSaveParkingViewModel(saveParkingViewModel: SaveParkingViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(SavedCardViewModel::class)
    abstract fun bindSavedCardViewModel(savedCardViewModel: SavedCardViewModel): ViewModel


    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory



}
