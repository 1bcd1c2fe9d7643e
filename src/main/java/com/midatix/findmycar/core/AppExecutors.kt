/*
 * Empty singleton that Dagger can construct with no arguments; it holds no state and no methods.
 */
package com.midatix.findmycar.core

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppExecutors
@Inject constructor()
