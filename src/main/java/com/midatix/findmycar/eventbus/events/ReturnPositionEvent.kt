package com.midatix.findmycar.eventbus.events

import com.midatix.findmycar.data.model.ParkingLocation

/** Carries the saved spot chosen in the list back to home. */
class ReturnPositionEvent(val item: ParkingLocation)
