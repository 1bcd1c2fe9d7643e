/*
 * Replaces the fragment in the named placeholder container, tagging both the fragment and any back
 * stack entry with the fragment's simple class name.
 */
package com.midatix.findmycar.ui.manager

import androidx.fragment.app.Fragment
import com.midatix.findmycar.di.activity.PerActivity
import javax.inject.Inject
import javax.inject.Named

/**
 * Runs the fragment transactions of one activity in its placeholder.
 */
@PerActivity
class FragmentManager
@Inject constructor(
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    @Named("placeholder") private val placeHolder: Int
) : FragmentHandler {

    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val tag = fragment.javaClass.simpleName
        val transaction = fragmentManager.beginTransaction().replace(placeHolder, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit is asynchronous and throws if called after the activity has saved its state.
        transaction.commit()
    }
}
