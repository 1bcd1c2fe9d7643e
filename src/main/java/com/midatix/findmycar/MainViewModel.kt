/*
 * Declares an injectable view model with no members of its own.
 */
package com.midatix.findmycar

import com.midatix.findmycar.ui.base.BaseViewModel

import javax.inject.Inject

class MainViewModel
@Inject constructor() : BaseViewModel() {

}
