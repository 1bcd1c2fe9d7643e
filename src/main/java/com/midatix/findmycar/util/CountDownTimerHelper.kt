/*
 * Turns a total number of seconds into a stream of Timer values that counts down once per second.
 * Each remaining count is shaped as plain seconds, as hours, minutes and seconds, or as days,
 * hours, minutes and seconds.
 */
package com.midatix.findmycar.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object CountDownTimerHelper {
    fun startTimer(totalSeconds: Long, formatType: FormatType): Observable<Timer> {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(totalSeconds + 1)
            .flatMap {
                when (formatType) {
                    FormatType.ONLY_SECONDS -> Observable.just(Timer(seconds = totalSeconds - it))
                    FormatType.SECONDS_MINUTES_HOURS -> Observable.just(
                        getRemainingTimeCount(
                            totalSeconds - it
                        )
                    )
                    FormatType.SECONDS_MINUTES_HOURS_DAYS -> Observable.just(
                        getRemainingTimeCountWithDays(
                            totalSeconds - it
                        )
                    )
                }
            }
    }

    /**
     * Hours are not capped at a day: 3725 seconds gives 62 minutes, then 1 hour, 2 minutes and 5
     * seconds.
     */
    internal fun getRemainingTimeCount(remainingSeconds: Long): Timer {
        var hours: Long = 0
        val seconds = remainingSeconds % 60
        var minutes = remainingSeconds / 60
        if (minutes >= 60) {
            hours = minutes / 60
            minutes %= 60
        }
        return Timer(seconds = seconds, minutes = minutes, hours = hours)
    }

    /**
     * Splits by 86400 and then 3600: 90061 gives 1 day with 3661 left, then 1 hour, 1 minute and 1
     * second.
     */
    internal fun getRemainingTimeCountWithDays(remainingSeconds: Long): Timer {
        val days = remainingSeconds / 86400
        val dayTime = remainingSeconds % 86400
        val hours = dayTime / 3600
        val hourTime = dayTime % 3600
        val minutes = hourTime / 60
        val seconds = hourTime % 60
        return Timer(seconds = seconds, minutes = minutes, hours = hours, days = days)
    }
}
