/*
 * Holds a duration split into days, hours, minutes and seconds. The text for each unit is padded
 * to at least two digits: 7 gives "07", 45 stays "45" and 120 stays "120".
 */
package com.midatix.findmycar.util

data class Timer(val seconds: Long, val minutes: Long = 0, val hours: Long = 0, val days: Long = 0) {
    val secondsText: String = if (seconds >= 10) "$seconds" else "0$seconds"
    val minutesText: String = if (minutes >= 10) "$minutes" else "0$minutes"
    val hoursText: String = if (hours >= 10) "$hours" else "0$hours"
    val daysText: String = if (days >= 10) "$days" else "0$days"
}
