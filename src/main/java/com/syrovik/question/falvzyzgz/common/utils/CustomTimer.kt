/*
 * Counts down in whole seconds on a Handler. start posts the runnable, and each run reports the
 * remaining value and reposts itself one second later until the value reaches zero. cancel stops
 * the chain.
 */
package com.syrovik.question.falvzyzgz.common.utils

import android.os.Handler

class CustomTimer(time: Int, callback: ICustomTimerCallback) :
    Runnable {
    private var isRun = false
    private var totalTime = time
    private val listener = callback
    private var countDownTime = time
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the timer, so every
     * callback runs on that thread.
     */
    private val handler = Handler()

    override fun run() {
        if (isRun) {
            listener.onTicker(countDownTime)
            if (countDownTime == 0) {
                listener.onFinish()
            } else {
                totalTime--
                countDownTime = totalTime
                // For time = 3 the listener sees 3, 2, 1 and 0, then onFinish about three seconds
                // after start; starting again after that fires 0 and onFinish at once.
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun start() {
        isRun = true
        handler.post(this)
    }

    fun cancel() {
        isRun = false
        handler.removeCallbacks(this)
    }

    abstract class ICustomTimerCallback {
        open fun onTicker(currentTime: Int) {

        }

        abstract fun onFinish()
    }
}
