/*
 * Loads and deletes saved parking locations through the repository on the RxJava IO scheduler, and
 * reports the results through two LiveData fields that a screen observes; each subscription is
 * handed to addSubscription from the base class.
 */
package com.midatix.findmycar.ui.savedcard

import androidx.lifecycle.MutableLiveData
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.data.repository.ParkingLocationRepository
import com.midatix.findmycar.ui.base.BaseViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SavedCardViewModel @Inject constructor(private val repository: ParkingLocationRepository) : BaseViewModel() {

    /**
     * Posted with the full list each time the repository emits one.
     */
    val savedParkingLD = MutableLiveData<List<ParkingLocation>>()
    val deleteSavedParkingLD = MutableLiveData<Boolean>()

    fun getSavedParking() {
        addSubscription(
            repository.getParkingLocationList()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { list -> savedParkingLD.postValue(list) },
                    {})
        )
    }

    /**
     * Posts true once the delete succeeds and false on error; the id is passed through as given,
     * null included.
     */
    fun deleteSavedParking(id: Long?) {
        addSubscription(
            repository.deleteParkingLocation(id)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { deleteSavedParkingLD.postValue(true) },
                    { deleteSavedParkingLD.postValue(false) })
        )
    }
}
