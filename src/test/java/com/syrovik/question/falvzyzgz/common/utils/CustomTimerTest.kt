/*
 * Checks that a CustomTimer started at 3 reports each remaining second to its callback and then
 * finishes exactly once, advancing Robolectric's main-looper clock instead of waiting in real
 * time.
 */
package com.syrovik.question.falvzyzgz.common.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomTimerTest {
    @Test
    fun ticksEachSecondDownToZeroThenFinishesOnce() {
        val ticks = mutableListOf<Int>()
        var finished = 0
        CustomTimer(3, object : CustomTimer.ICustomTimerCallback() {
            override fun onTicker(currentTime: Int) {
                ticks += currentTime
            }

            override fun onFinish() {
                finished++
            }
        }).start()
        // Three simulated seconds give four ticks, 3, 2, 1 and 0, so the first tick fires at
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(3, 2, 1, 0), ticks)
        assertEquals(1, finished)
    }
}
