package com.midatix.findmycar.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the view model's subscriptions and disposes them when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    private val subscriptions = CompositeDisposable()

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    override fun onCleared() {
        // After dispose(), anything passed to addSubscription is disposed at once.
        subscriptions.dispose()
        super.onCleared()
    }
}
