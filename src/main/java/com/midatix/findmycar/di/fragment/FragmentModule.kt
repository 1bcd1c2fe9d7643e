/*
 * Supplies the fragment passed at construction as the BaseFragment binding, scoped to one fragment
 * component.
 */
package com.midatix.findmycar.di.fragment

import com.midatix.findmycar.ui.base.BaseFragment

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val baseFragment: BaseFragment) {

    @PerFragment
    @Provides
    internal fun provideBaseFragment(): BaseFragment {
        return baseFragment
    }
}
