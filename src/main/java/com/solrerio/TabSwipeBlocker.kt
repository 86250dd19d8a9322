package com.solrerio

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * Used as the tab list's touch listener so pages change only through code-driven scrolling.
 * onTouchEvent consumes intercepted events by ignoring them.
 */
class TabSwipeBlocker : RecyclerView.OnItemTouchListener {
    private var downX = 0f

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        /* Only a sideways drag is taken (and dropped), where the list would start scrolling;
         * taps and vertical scrolls reach the page's views */
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.x
        }
        return motionEvent.actionMasked == MotionEvent.ACTION_MOVE
                && Math.abs(motionEvent.x - downX) > ViewConfiguration.get(recyclerView.context).scaledTouchSlop
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }
}
