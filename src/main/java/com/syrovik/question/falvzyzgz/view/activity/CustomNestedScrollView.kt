/*
 * A scroll view that also reports horizontal swipes to a listener while still scrolling normally.
 * It watches every touch in dispatchTouchEvent, before children or interception logic see it. It
 * records the down point and, on release, compares the travel against a fixed threshold.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 可左右滑动切换试题的 NestedScrollView：左滑下一题，右滑上一题
 */
class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnSwipeListener {
        fun onSwipeLeft()
        fun onSwipeRight()
    }

    private var listener: OnSwipeListener? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * 60dp in pixels; for example, 165 px at density 2.75.
     */
    private val swipeDistance = 60 * resources.displayMetrics.density

    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Horizontal travel must pass the threshold and exceed vertical travel, so mostly
                // vertical drags stay plain scrolls. A negative dx means the finger moved left.
                if (abs(dx) > swipeDistance && abs(dx) > abs(dy)) {
                    if (dx < 0) listener?.onSwipeLeft() else listener?.onSwipeRight()
                }
            }
        }
        // Every event is still passed on, so a swipe never blocks scrolling or child clicks.
        return super.dispatchTouchEvent(ev)
    }
}
