/*
 * Callbacks for a saved-location row's delete and return-position buttons.
 */
package com.midatix.findmycar.ui.savedcard

import com.midatix.findmycar.data.model.ParkingLocation

interface MySavedCardListener {
    fun onDeleteListener(item: ParkingLocation)
    fun onReturnPositionListener(item: ParkingLocation)
}
