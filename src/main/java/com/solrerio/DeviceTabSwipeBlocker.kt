package com.solrerio

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Used as the tab list's touch listener in the no-device flow so pages change only through
 * code-driven scrolling, never by swiping.
 */
class DeviceTabSwipeBlocker : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // Claims the gesture only once the list starts dragging between pages, so taps and
        // vertical scrolls still reach the page's views.
        return recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }
}
