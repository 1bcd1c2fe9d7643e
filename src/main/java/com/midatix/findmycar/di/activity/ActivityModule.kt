/*
 * Supplies activity-scoped objects derived from the bound BaseActivity: the activity itself as
 * Navigator, its support FragmentManager, and the placeholder id it reports. It also exposes the
 * app's own FragmentManager class as FragmentHandler, and each of these is made once per
 * ActivityComponent.
 */
package com.midatix.findmycar.di.activity

import androidx.fragment.app.FragmentManager

import com.midatix.findmycar.ui.base.BaseActivity
import com.midatix.findmycar.ui.manager.FragmentHandler
import com.midatix.findmycar.ui.manager.Navigator

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ActivityModule {

    @PerActivity
    @Provides
    internal fun navigator(activity: BaseActivity): Navigator {
        // BaseActivity implements Navigator, so the activity itself serves as the navigator.
        return activity
    }


    @PerActivity
    @Provides
    internal fun fragmentManager(baseActivity: BaseActivity): FragmentManager {
        return baseActivity.supportFragmentManager
    }

    @PerActivity
    @Provides
    @Named("placeholder")
    internal fun placeHolder(baseActivity: BaseActivity): Int {
        return baseActivity.findFragmentPlaceHolder()
    }

    /**
     * The parameter is the app's FragmentManager class, not the androidx one provided above, and
     * Dagger must be able to construct it.
     */
    @PerActivity
    @Provides
    internal fun fragmentHandler(fragmentManager: com.midatix.findmycar.ui.manager.FragmentManager): FragmentHandler {
        return fragmentManager
    }




}
