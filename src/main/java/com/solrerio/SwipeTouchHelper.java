/*
 * Turns raw touch events on a view into press, release, click, hold and swipe callbacks. The
 * listener installed by setSwipeListener records the time and x position at ACTION_DOWN and
 * reports hold moves after 300 ms. On up or cancel it picks click or hold release, then decides
 * whether the movement counts as a swipe, and clears the stored state for the next gesture.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchHelper {
    public interface SwipeListener {
        void onHoldMove(View view);

        void onSwipe(View view, Boolean toLeft);

        void onHoldRelease(View view);

        void onPress(View view);

        void onRelease(View view);

        void onClick(View view);
    }

    public void setSwipeListener(View view, SwipeListener swipeListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            public long downTime;
            public float downX;

            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                boolean swipedLeft = false;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Touches held longer than 300 ms are not treated as clicks
                        if (currentTimeMillis - this.downTime > 300) {
                            swipeListener.onHoldRelease(view);
                        } else {
                            swipeListener.onClick(view);
                        }
                        swipeListener.onRelease(view);
                        float x = motionEvent.getX() - this.downX;
                        if (x < 0.0f) {
                            swipedLeft = true;
                        }
                        // Thresholds are a tenth and a third of the display width; on a 1080-pixel
                        // display a 120-pixel drag passes the short test and one over 360 passes
                        // the long one.
                        float swipeThreshold = DisplayWidth.getInstance().getWidth() / 10;
                        float longSwipeThreshold = DisplayWidth.getInstance().getWidth() / 3;
                        float velocity = x / ((float) (currentTimeMillis - this.downTime));
                        // The long-distance test only applies to rightward drags, since x is
                        // negative for a leftward one.
                        if ((Math.abs(x) > swipeThreshold && Math.abs(velocity) > x / 200.0f) || x > longSwipeThreshold) {
                            swipeListener.onSwipe(view, Boolean.valueOf(swipedLeft));
                        }
                        this.downX = 0.0f;
                        this.downTime = 0;
                    } else if (action != MotionEvent.ACTION_MOVE) {
                        // Returning false for other actions leaves them to the view's default
                        // handling.
                        return false;
                    } else {
                        if (System.currentTimeMillis() - this.downTime > 300) {
                            swipeListener.onHoldMove(view);
                        }
                    }
                } else {
                    this.downTime = System.currentTimeMillis();
                    swipeListener.onPress(view);
                    this.downX = motionEvent.getX();
                }
                return true;
            }
        });
    }
}
