/*
 * Checks how CountDownTimerHelper splits a remaining number of seconds into Timer fields for each
 * FormatType, and that the stream emits once per second down to zero and then completes.
 * Computation work is routed to a TestScheduler so virtual time drives it.
 */
package com.midatix.findmycar

import com.midatix.findmycar.util.CountDownTimerHelper
import com.midatix.findmycar.util.FormatType
import com.midatix.findmycar.util.Timer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CountDownTimerHelperTest {

    private val scheduler = TestScheduler()

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun first(totalSeconds: Long, formatType: FormatType): Timer {
        // Must be set before startTimer so the stream is built on the test scheduler; reset clears
        // it after each test.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val observer = CountDownTimerHelper.startTimer(totalSeconds, formatType).test()
        // Runs only actions due at time zero, so the first value is the untouched start.
        scheduler.triggerActions()
        return observer.values().first()
    }

    @Test
    fun breaksDownTheRemainingTime() {
        assertEquals(Timer(seconds = 3725), first(3725, FormatType.ONLY_SECONDS))
        // 3725 s is 1 h 2 min 5 s. With no days field, 90000 s stays 25 h, while 90061 s splits
        // into 1 d 1 h 1 min 1 s.
        assertEquals(Timer(seconds = 5, minutes = 2, hours = 1), first(3725, FormatType.SECONDS_MINUTES_HOURS))
        assertEquals(Timer(seconds = 59, minutes = 59), first(3599, FormatType.SECONDS_MINUTES_HOURS))
        assertEquals(Timer(seconds = 0, minutes = 0, hours = 25), first(90000, FormatType.SECONDS_MINUTES_HOURS))
        assertEquals(Timer(seconds = 1, minutes = 1, hours = 1, days = 1), first(90061, FormatType.SECONDS_MINUTES_HOURS_DAYS))
    }

    @Test
    fun countsDownToZeroAndCompletes() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val observer = CountDownTimerHelper.startTimer(3, FormatType.ONLY_SECONDS).test()
        // Three virtual seconds yield four values: the start at time zero plus one per tick.
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS)
        assertEquals(listOf(3L, 2L, 1L, 0L), observer.values().map { it.seconds })
        observer.assertComplete()
    }
}
