/*
 * Lists the screen modes, each carrying its own name as a string value for storage.
 */
package com.midatix.findmycar.util

enum class ScreenState(val screenState: String) {
    NO_STATE("NO_STATE"),
    SAVE_PARKING("SAVE_PARKING"),
    RETURN_MY_CAR("RETURN_MY_CAR");

    companion object {
        /**
         * Matches exactly and case-sensitively, so null or unknown text such as "save_parking"
         * falls back to NO_STATE.
         */
        fun getFromTypeValue(rawValue: String?): ScreenState {
            for (screenState in values()) {
                if (screenState.screenState == rawValue) return screenState
            }
            return NO_STATE
        }
    }
}
