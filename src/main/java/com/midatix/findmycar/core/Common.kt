/*
 * Holds app-wide constants: request header names, name validation patterns, a drop-off location
 * limit and a push notification key.
 */
package com.midatix.findmycar.core

object Common {

    const val MAX_DROP_OFF_LOCATION_COUNT = 3

    object RequestHeaderKey {
        const val API_KEY = "api-key"
        const val LANGUAGE = "accept-language"
        const val USER_TOKEN = "token"
    }

    object ValidationREGEX {
        const val NAME = "^[A-Za-z]*\$"
        const val NAME_WITH_SPACE = "^[A-Za-z ]*\$"
    }

    const val PUSH_NOTIFICATION = "PUSH_NOTIFICATION"


}
