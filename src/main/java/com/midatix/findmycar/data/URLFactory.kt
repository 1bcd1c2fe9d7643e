/*
 * Supplies the Google Maps web API base URL and relative endpoint paths. The base ends with a
 * slash and the paths have no leading one, so they join directly.
 */
package com.midatix.findmycar.data

object URLFactory {

    interface Method {
        companion object {
            const val REVERSE_GEOCODE = "geocode/json"
            const val GOOGLE_DIRECTIONS = "directions/json"
            const val PLACE_DETAILS = "place/details/json"
            const val AUTO_COMPLETE = "place/autocomplete/json"
        }
    }

    fun getBaseURLForGoogleAPIs(): String {
        return "https://maps.googleapis.com/maps/api/"
    }
}
