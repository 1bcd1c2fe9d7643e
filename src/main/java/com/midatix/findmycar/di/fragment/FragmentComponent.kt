/*
 * Per-fragment Dagger subcomponent built with a FragmentModule; it exposes the bound fragment and
 * injects HomeFragment and MySavedCardFragment.
 */
package com.midatix.findmycar.di.fragment

import com.midatix.findmycar.ui.base.BaseFragment
import com.midatix.findmycar.ui.home.HomeFragment
import com.midatix.findmycar.ui.savedcard.MySavedCardFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [(FragmentModule::class)])
interface FragmentComponent {

    fun baseFragment(): BaseFragment

    fun inject(homeFragment: HomeFragment)

    fun inject(mySavedCardFragment: MySavedCardFragment)
}
