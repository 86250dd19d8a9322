package com.solrerio

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Used as the tab list's touch listener in the no-device flow so pages change only through
 * code-driven scrolling, never by swiping.
 */
class DeviceTabSwipeBlocker : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        /* Returning true indicates that this instance
         * will handle all touch events, without providing
         * events to children or other listeners */
        return true
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }
}
