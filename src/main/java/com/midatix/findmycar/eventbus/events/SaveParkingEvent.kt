package com.midatix.findmycar.eventbus.events

/** Posted by the save sheet once the spot is stored. */
class SaveParkingEvent
