/*
 * Names three levels of detail for showing a duration, from seconds alone up to seconds through
 * days.
 */
package com.midatix.findmycar.util

enum class FormatType {
    ONLY_SECONDS, SECONDS_MINUTES_HOURS, SECONDS_MINUTES_HOURS_DAYS
}
