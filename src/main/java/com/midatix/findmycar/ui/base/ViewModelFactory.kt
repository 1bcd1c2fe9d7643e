/*
 * ViewModelProvider factory that looks up the requested class in an injected map of providers and
 * returns whatever that provider gives. A class missing from the map throws
 * IllegalArgumentException naming the class.
 */
package com.midatix.findmycar.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Creates view models from the providers that ViewModelModule puts in the map.
 */
@Singleton
class ViewModelFactory
@Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("Unknown view model class ${modelClass.name}")
        return creator.get() as T
    }
}
