/*
 * Nested scroll view whose scrolling can be switched off through scrollEnabled. While it is off,
 * the view never intercepts child touches and refuses the down event of a touch on itself, so
 * under standard dispatch the rest of that gesture does not reach it.
 */
package com.portfolio.platform.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class LockableScrollView extends NestedScrollView {

    public boolean scrollEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Don't do anything with intercepted touch events if
        // we are not scrollable
        if (scrollEnabled && super.onInterceptTouchEvent(ev)) {
            return true;
        }
        return false;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollEnabled) {
                    return super.onTouchEvent(ev);
                }
                return false;

            // Only the down event is gated; moves and ups of a gesture that began while scrolling
            // was enabled still reach the scroll handling.
            default:
                return super.onTouchEvent(ev);
        }
    }

}
