/*
 * View model for the save sheet that inserts a parking spot through the repository on the io
 * scheduler and reports the outcome through addLocationLD.
 */
package com.midatix.findmycar.ui.home.savebottomsheet

import androidx.lifecycle.MutableLiveData
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.data.repository.ParkingLocationRepository
import com.midatix.findmycar.ui.base.BaseViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SaveParkingViewModel @Inject constructor(private val repository: ParkingLocationRepository) : BaseViewModel() {

    val addLocationLD = MutableLiveData<Boolean>()

    /**
     * Observers get true once the row is inserted and false on any error.
     */
    fun addParkingLocation(item: ParkingLocation) {
        // postValue is used because the result arrives on an io thread; the kept subscription lets
        // clearing the view model dispose a pending insert.
        addSubscription(
            repository.addParkingLocation(item)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { addLocationLD.postValue(true) },
                    { addLocationLD.postValue(false) })
        )
    }
}
