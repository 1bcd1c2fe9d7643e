package com.midatix.findmycar.eventbus.events

/** Posted when the saved list is left, so home shows an ad. */
class ShowAdsEvent
