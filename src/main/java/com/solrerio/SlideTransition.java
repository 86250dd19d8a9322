/*
 * Computes a per-view start delay for a slide transition. distance measures how far the view sits
 * from the slide edge plus its offset from the epicenter on the other axis. getMaxDistance gives
 * the scene size along the slide axis. onCreateAnimator scales the duration by their ratio divided
 * by propagationSpeed, and the result is negative when start values are used.
 */
package com.solrerio;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;

/**
 * Staggers transition start times by how far each view sits from the slide side. The default side
 * is Gravity.BOTTOM and the default propagation speed is 3.
 */
public class SlideTransition extends VisibilityPropagation {
    /**
     * Holds a Gravity constant; any int is accepted, and a value outside LEFT, RIGHT, TOP, BOTTOM,
     * START and END makes distance return 0.
     */
    public int side;
    /**
     * The delay is divided by this, so larger values shorten delays.
     */
    public float propagationSpeed;

    public SlideTransition() {
        this.propagationSpeed = 3.0f;
        this.side = Gravity.BOTTOM;
    }

    public final int distance(View view, int viewX, int viewY, int epicenterX, int epicenterY, int left, int top, int right, int bottom) {
        int resolvedSide = this.side;
        // Resolve START and END against the view's layout direction.
        if (resolvedSide == Gravity.START) {
            // In right-to-left layout START becomes RIGHT, and LEFT otherwise.
            resolvedSide = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
        } else if (resolvedSide == Gravity.END) {
            resolvedSide = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL ? Gravity.LEFT : Gravity.RIGHT;
        }
        // For LEFT, views farther to the right get a larger distance and so a longer delay.
        if (resolvedSide == Gravity.LEFT) {
            return (right - viewX) + Math.abs(epicenterY - viewY);
        }
        if (resolvedSide == Gravity.RIGHT) {
            return (viewX - left) + Math.abs(epicenterY - viewY);
        }
        if (resolvedSide == Gravity.TOP) {
            return (bottom - viewY) + Math.abs(epicenterX - viewX);
        }
        if (resolvedSide != Gravity.BOTTOM) {
            return 0;
        }
        // Example for BOTTOM: top 100, viewY 400, epicenterX 300 and viewX 250 give 300 + 50 =
        // 350.
        return (viewY - top) + Math.abs(epicenterX - viewX);
    }

    public final int getMaxDistance(ViewGroup viewGroup) {
        int currentSide = this.side;
        // START and END are width-based here without needing the layout direction.
        if (currentSide == Gravity.LEFT || currentSide == Gravity.RIGHT || currentSide == Gravity.START || currentSide == Gravity.END) {
            return viewGroup.getWidth();
        }
        return viewGroup.getHeight();
    }

    @Override // com.solrerio.VisibilityPropagation
    public long onCreateAnimator(ViewGroup viewGroup, Transition transition, PropagationValues startValues, PropagationValues endValues) {
        int direction;
        if (startValues == null && endValues == null) {
            return 0;
        }
        Rect epicenter = transition.getEpicenter();
        // When there are no end values, or the start view is VISIBLE, the start values are used
        // and the delay is negated.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            endValues = startValues;
            direction = -1;
        } else {
            direction = 1;
        }
        int viewX = getViewX(endValues);
        int viewY = getViewY(endValues);
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        // The bounds are the group's on-screen position shifted by its translation, rounded to
        // whole pixels.
        int left = location[0] + Math.round(viewGroup.getTranslationX());
        int top = location[1] + Math.round(viewGroup.getTranslationY());
        int right = left + viewGroup.getWidth();
        int bottom = top + viewGroup.getHeight();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        // Continuing the example with a height of 1000, a distance of 350 gives a fraction of
        // 0.35.
        float distanceFraction = ((float) distance(viewGroup, viewX, viewY, epicenterX, epicenterY, left, top, right, bottom)) / ((float) getMaxDistance(viewGroup));
        long duration = transition.getDuration();
        // A negative duration means none is set, so 300 ms is used instead.
        if (duration < 0) {
            duration = 300;
        }
        // Continuing: duration 300 and speed 3 give round(100 × 0.35) = 35, or -35 when direction
        // is -1.
        return Math.round((((float) (direction * duration)) / this.propagationSpeed) * distanceFraction);
    }

    public void setSide(int side) {
        this.side = side;
    }
}
