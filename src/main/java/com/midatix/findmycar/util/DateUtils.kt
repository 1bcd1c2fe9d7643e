package com.midatix.findmycar.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    object DateFormat {
        /** The stored date-time, e.g. 2024-03-05 17:40:00. */
        const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

        /** The shown time of day, e.g. 05:40 PM. */
        const val PRIMARY_TIME = "hh:mm a"

        /** The date shown on a saved card, e.g. 05 Mar 2024. */
        const val CARD_DATE = "dd MMM yyyy"
    }

    fun getCurrentDate(format: String = DateFormat.SERVER_DATE_TIME): String {
        // Follows the device locale, so digits and AM/PM text can differ between devices.
        return SimpleDateFormat(format, Locale.getDefault()).format(Date())
    }

    /**
     * Turns a SERVER_DATE_TIME string into the date shown on a saved card; text that does not
     * parse is returned as it is.
     */
    fun getCustomDateString(date: String): String {
        // A new formatter on each call, since SimpleDateFormat instances must not be shared
        // between threads. parse reads from the start and ignores trailing text.
        val parsed = try {
            SimpleDateFormat(DateFormat.SERVER_DATE_TIME, Locale.getDefault()).parse(date)
        } catch (e: java.text.ParseException) {
            null
        } ?: return date
        return SimpleDateFormat(DateFormat.CARD_DATE, Locale.getDefault()).format(parsed)
    }

    /**
     * The given time of day today, in PRIMARY_TIME.
     */
    fun getTime(hour: Int, minute: Int, second: Int): String {
        // Date and milliseconds stay those of now. Calendar is lenient, so out-of-range values
        // roll over: getTime(25, 0, 0) gives 01:00 AM.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        return SimpleDateFormat(DateFormat.PRIMARY_TIME, Locale.getDefault()).format(calendar.time)
    }
}
