/*
 * Contract for swapping the fragment on screen, optionally recording the change on the back stack.
 */
package com.midatix.findmycar.ui.manager

import androidx.fragment.app.Fragment

interface FragmentHandler {

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean)
}
