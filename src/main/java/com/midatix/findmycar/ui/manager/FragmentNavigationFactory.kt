/*
 * Per-activity factory whose make() wraps a fragment class in a FragmentAction; replace() creates
 * an instance of that class and hands it to the injected FragmentHandler.
 */
package com.midatix.findmycar.ui.manager

import com.midatix.findmycar.di.activity.PerActivity
import com.midatix.findmycar.ui.base.BaseFragment
import javax.inject.Inject

@PerActivity
class FragmentNavigationFactory
@Inject constructor(private val fragmentHandler: FragmentHandler) {

    fun <T : BaseFragment> make(fragmentClass: Class<T>): FragmentAction<T> = FragmentAction(fragmentClass)

    inner class FragmentAction<T : BaseFragment>(private val fragmentClass: Class<T>) {

        /**
         * Shows a new instance of the fragment in the activity's placeholder.
         */
        fun replace(addToBackStack: Boolean) {
            // newInstance needs a public no-argument constructor and throws otherwise.
            fragmentHandler.replaceFragment(fragmentClass.newInstance(), addToBackStack)
        }
    }
}
