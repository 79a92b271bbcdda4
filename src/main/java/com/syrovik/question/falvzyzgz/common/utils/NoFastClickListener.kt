/*
 * Drops any click that comes within 600 ms of the last accepted one and forwards the rest to
 * onNoFastClick; the timestamp belongs to each listener instance.
 */
package com.syrovik.question.falvzyzgz.common.utils

import android.view.View

abstract class NoFastClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0
    private val minFastClickTime: Long = 600

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < minFastClickTime) {
            // Ignored clicks leave lastClickTime unchanged, so taps at 0, 500 and 700 ms pass the
            // first and the third.
            return
        }
        lastClickTime = currentTime
        onNoFastClick(v)
    }

    abstract fun onNoFastClick(v :View)
}
