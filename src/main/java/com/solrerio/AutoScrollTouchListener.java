package com.solrerio;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import androidx.core.view.ViewCompat;

/**
 * Touch listener that scrolls a target view while the pointer is near its edges.
 */
public abstract class AutoScrollTouchListener implements View.OnTouchListener {

    /**
     * Clamp a value to a specified range.
     *
     * @param value     the value to clamp
     * @param min       the minimum acceptable value
     * @param max       the maximum acceptable value
     * @return {@code min} if {@code value} is less than {@code min}, {@code max} if
     *     {@code value} is greater than {@code max}, otherwise {@code value}.
     */
    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Clamp a value to a specified range.
     *
     * @param value     the value to clamp
     * @param min       the minimum acceptable value
     * @param max       the maximum acceptable value
     * @return {@code min} if {@code value} is less than {@code min}, {@code max} if
     *     {@code value} is greater than {@code max}, otherwise {@code value}.
     */
    public static int clamp(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }

    public final Scroller scroller = new Scroller();

    public final Interpolator interpolator = new AccelerateInterpolator();

    public final View target;

    public float[] relativeMin = {0f, 0f}, relativeMax = {Float.MAX_VALUE, Float.MAX_VALUE};

    public float[] rampDown = {0, 0};

    public int edgeType;

    public float[] rampUp = {0, 0};

    public static final int DEFAULT_TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public int delay;

    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    public boolean active, delaying, needsCancel, hasStarted, enabled;

    public Runnable scrollRunnable;

    public boolean consumeWhileActive;

    public AutoScrollTouchListener(View target) {
        this.target = target;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converts 1575 and 315 dp per second to pixels, rounding to the nearest pixel. At density
        // 2.0 this gives 3150 and 630 px/s.
        int maxVelocity = (int) (1575 * metrics.density + 0.5f);
        int minVelocity = (int) (315 * metrics.density + 0.5f);

        setMaxVelocity(maxVelocity, maxVelocity);

        // setRampDown stores the minimum scroll speed, so a pointer anywhere in an edge area never
        // scrolls slower than 315 dp/s.
        setRampDown(minVelocity, minVelocity);
        setEdgeType(1);

        setRelativeMax(Float.MAX_VALUE, Float.MAX_VALUE);
        // Each edge area is 20% of the view's size on its axis. The MAX_VALUE cap above leaves
        // that size unlimited.
        setRelativeMin(.2f, .2f);

        // A factor of 1 means the target's own size per second before the min/max clamps.
        setRampUp(1f, 1f);

        setDelay(DEFAULT_TAP_TIMEOUT);

        setRampDuration(500);
        setDuration(500);
    }

    /**
     * Returns 1 at the view boundary, falling to 0 at the inner border. For example, with edge 100
     * and pos 25 it returns 0.75. For pos below 0, type 1 returns 1 only while active, and type 0
     * returns 0. A zero edge returns 0 instead of dividing by zero.
     */
    public final float edgeValue(float pos, float edge) {
        if (edge == 0) return 0;
        switch (edgeType) {
            case 0:
            case 1:
                if (pos < edge) {
                    return pos >= 0 ? 1 - pos / edge : active && edgeType == 1 ? 1 : 0;
                }
                break;
            case 2:
                // Only the area outside the view scrolls, growing with the distance.
                if (pos < 0) {
                    // The value is not capped here: pos -250 with edge 100 gives 2.5, and
                    // computeScrollDelta limits the result to 1.
                    return pos / -edge;
                }
                break;
        }
        return 0;
    }

    public final float computeScrollDelta(float screenFraction, float dim,
                                     float maxRel, float pos) {
        float direction;
        // The border is the fraction of the dimension, capped at maxRel. For example, 0.2 × 500 px
        // = 100 px.
        final float border = clamp(screenFraction * dim, 0, maxRel);
        final float insideEdge = edgeValue(pos, border);
        // The far edge is measured from the other side. A near-edge hit makes delta negative and a
        // far-edge hit makes it positive. When both areas overlap, they cancel out.
        final float outsideEdge = edgeValue(dim - pos, border);
        final float delta = outsideEdge - insideEdge;

        if (delta < 0) {
            // The interpolator is applied to the magnitude so the sign survives. With
            // acceleration, shallow entry into an edge scrolls gently.
            direction = -interpolator.getInterpolation(-delta);
        } else if (delta > 0) {
            direction = interpolator.getInterpolation(delta);
        } else {
            return 0;
        }

        return clamp(direction, -1, 1);
    }

    /**
     * Returns a speed in pixels per millisecond: |delta| × rampUp × target size, clamped between
     * the minimum and the maximum. Example at density 2 with a 1000 px target and delta 0.5: 0.5 ×
     * 0.001 × 1000 = 0.5, which is raised to the 0.63 minimum.
     */
    public final float computeAxisVelocity(int axis, float pos, float viewDim, float targetDim) {
        final float delta = computeScrollDelta(relativeMin[axis], viewDim, relativeMax[axis], pos);
        final int scaleDirection = delta > 0 ? 1 : delta == 0 ? 0 : -1;

        if (scaleDirection == 0) {
            // The pointer is not in a location conducive to scrolling on this axis.
            return 0;
        }

        final float rampUp = this.rampUp[axis];
        final float rampDown = this.rampDown[axis];
        final float absoluteMax = this.maxVelocity[axis];
        final float scaledAccel = rampUp * targetDim;

        return scaleDirection > 0 ?
                clamp(delta * scaledAccel, rampDown, absoluteMax) :
                -clamp(-delta * scaledAccel, rampDown, absoluteMax);
    }

    /**
     * Sets the largest size of the edge areas in pixels.
     * {@link Float#MAX_VALUE} leaves the size limited only by
     * {@link #setRelativeMin(float, float)}.
     *
     * @param horizontal values for the left and right areas
     * @param vertical values for the top and bottom areas
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setRelativeMax(float horizontal, float vertical) {
        relativeMax[0] = horizontal;
        relativeMax[1] = vertical;

        return this;
    }

    /**
     * Sets the size of the edge areas as a fraction of the view's size.
     * The result is limited by the values in {@link #setRelativeMax(float, float)}.
     *
     * @param horizontal values for the left and right areas
     * @param vertical values for the top and bottom areas
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setRelativeMin(float horizontal, float vertical) {
        relativeMin[0] = horizontal;
        relativeMin[1] = vertical;

        return this;
    }

    /**
     * Sets the delay in milliseconds before the first scroll. A value of zero or
     * less starts scrolling immediately.
     *
     * @param delayMillis Delay in milliseconds
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setDelay(int delayMillis) {
        delay = delayMillis;
        return this;
    }

    /**
     * Sets the scroll velocity relative to the target's size, per second.
     *
     * @param horizontal relative horizontal velocity per second
     * @param vertical relative vertical velocity per second
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setRampUp(float horizontal, float vertical) {
        // Convert to units per millisecond
        rampUp[0] = horizontal / 1000;
        rampUp[1] = vertical / 1000;

        return this;
    }

    /**
     * Sets the minimum scroll velocity.
     *
     * @param horizontal minimum velocity in scroll pixels per second
     * @param vertical minimum velocity in scroll pixels per second
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setRampDown(float horizontal, float vertical) {
        // Stored per millisecond, matching rampUp and maxVelocity, because Scroller multiplies by
        // elapsed milliseconds.
        rampDown[0] = horizontal / 1000;
        rampDown[1] = vertical / 1000;

        return this;
    }

    /**
     * Set the maximum velocity that the auto-scroller will ever reach.
     *
     * @param horizontal maximum velocity in scroll pixels per second
     * @param vertical maximum velocity in scroll pixels per second
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setMaxVelocity(float horizontal, float vertical) {
        maxVelocity[0] = horizontal / 1000;
        maxVelocity[1] = vertical / 1000;
        return this;
    }

    /**
     * Set the type of edge behavior to trigger scrolling.
     * With 0 or 1 the areas inside the edges scroll; 1 also keeps scrolling outside
     * the view while active. With 2 only the area outside the view scrolls.
     *
     * @param type the type of edge behavior to trigger scrolling
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setEdgeType(int type) {
        edgeType = type;
        return this;
    }

    /**
     * Set the time in milliseconds over which scrolling speeds up.
     *
     * @param durationMillis duration in milliseconds
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setRampDuration(int durationMillis) {
        scroller.setRampDuration(durationMillis);
        return this;
    }

    /**
     * Set the longest time in milliseconds that scrolling takes to slow down after
     * it is asked to stop.
     *
     * @param durationMillis duration in milliseconds
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setDuration(int durationMillis) {
        scroller.setDuration(durationMillis);

        return this;
    }

    /**
     * Set whether the touch listener consumes touch events while scrolling is active.
     *
     * @param consume whether to consume events while scrolling is active
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setConsumeWhileActive(boolean consume) {
        this.consumeWhileActive = consume;

        return this;
    }

    /**
     * Set whether this touch listener is allowed to scroll.
     *
     * @param enabled true to signal that scrolling is allowed
     *
     * @return {@code this} for chaining
     */
    public AutoScrollTouchListener setEnabled(boolean enabled) {
        // Deceleration starts only on a true-to-false change, so disabling twice does not restart
        // it.
        if (this.enabled && !enabled) {
            requestStop();
        }
        this.enabled = enabled;

        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled, events are never consumed and no scroll state changes.
        if (!enabled) {
            return false;
        }
        final int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture must send the target one cancel once scrolling begins. Resetting
                // hasStarted makes the start delay apply again.
                needsCancel = true;
                hasStarted = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Edge areas come from the touched view's size, but speed scales with the target's
                // size.
                final float scrollDeltaX = computeAxisVelocity(0, event.getX(), v.getWidth(), target.getWidth());
                final float scrollDeltaY = computeAxisVelocity(1, event.getY(), v.getHeight(), target.getHeight());

                scroller.setVelocity(scrollDeltaX, scrollDeltaY);

                // Starts only when the target can move in the current velocity's direction on some
                // axis.
                if (!active && canScroll()) {
                    startScroll();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                break;
        }

        return consumeWhileActive && active;
    }

    /**
     * Times come from the animation clock in milliseconds, and velocities are in pixels per
     * millisecond.
     */
    public static class Scroller {
        public float easing;
        /**
         * A value of -1 means no stop has been requested. isFinished() also treats 0 as not
         * stopping.
         */
        public long stopTime = -1;
        public long startTime = Long.MIN_VALUE;
        public long lastTime = 0;
        public float velocityX;
        public float velocityY;
        public int duration;
        public int rampDuration;
        public int deltaX = 0;
        public int deltaY = 0;
        public int decelDuration;

        /**
         * Scrolling easing is approximated with a parabolic curve y=-4(x-0.5)^2+1
         */
        public final float parabolic(float input) {
            // Peaks at 1 for an input of 0.5 and is 0 at 0 and 1. For example, an input of 0.25
            // gives 0.75.
            return (-4f) * input * input + 4f * input;
        }

        /**
         * While running, the progress value rises from 0 to 0.5 over rampDuration, so the speed
         * factor reaches 1. After a stop, it moves from easing to 1, where the factor is 0.
         */
        public final float interpolate(long time) {
            // Scrolling hasn't started yet
            if (time < startTime) return 0;
            // Scrolling has been stopped
            if (stopTime >= 0 && time >= stopTime) {
                // With easing 0.5, halfway through deceleration gives 0.75, so the speed factor is
                // 0.75.
                return 1f + easing * (clamp((time - stopTime) / (float) decelDuration, 0, 1) - 1f);
            }
            // Otherwise, we're being scrolled normally.
            return clamp((time - startTime) / (float) rampDuration, 0, 1) * 0.5f;
        }

        public void start() {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            stopTime = -1;
            // Setting lastTime here makes the first computeScroll measure from start. A nonzero
            // value also marks the scroller as started.
            lastTime = startTime;
            easing = 0.5f;
            deltaX = deltaY = 0;
        }

        public void startDecelerate() {
            long now = AnimationUtils.currentAnimationTimeMillis();

            // Slowing down takes as long as scrolling has run, capped at duration. For example,
            // stopping after 200 ms with duration 500 decelerates for 200 ms.
            decelDuration = clamp((int) (now - startTime), 0, duration);

            // Capturing the current progress lets deceleration continue from the present speed
            // without a jump.
            easing = interpolate(now);

            // Now decelerating.
            stopTime = now;
        }

        public void computeScroll() {
            if (lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long now = AnimationUtils.currentAnimationTimeMillis();
            long timeDelta = now - lastTime;
            float normalized = parabolic(interpolate(now));
            // Speed factor × elapsed ms × px/ms gives pixels. The int cast drops fractions on each
            // frame.
            float scale = normalized * timeDelta;

            lastTime = now;

            deltaX = (int) (velocityX * scale);
            deltaY = (int) (velocityY * scale);
        }

        public void setRampDuration(int duration) {
            this.rampDuration = duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isFinished() {
            return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + decelDuration;
        }

        public int getDeltaX() {
            return deltaX;
        }

        public int getDeltaY() {
            return deltaY;
        }

        public void setVelocity(float vx, float vy) {
            velocityX = vx;
            velocityY = vy;
        }

        public int directionX() {
            // A zero velocity gives NaN, which the int cast turns into 0, so canScroll sees no
            // direction on that axis.
            return (int) (velocityX / Math.abs(velocityX));
        }

        public int directionY() {
            return (int) (velocityY / Math.abs(velocityY));
        }
    }

    /**
     * Reposts itself every animation frame until the scroller finishes or the target can no longer
     * scroll.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!active) {
                return;
            }
            // The first run after the delay starts the scroller, so the ramp is timed from that
            // moment rather than from touch-down.
            if (delaying) {
                delaying = false;
                scroller.start();
            }

            Scroller scroller = AutoScrollTouchListener.this.scroller;

            if (!scroller.isFinished() && canScroll()) {
                // Sent once per gesture, so the target ends its own handling of the touch before
                // being scrolled.
                if (needsCancel) {
                    needsCancel = false;
                    sendCancelEvent();
                }
                scroller.computeScroll();
                final int dx = scroller.getDeltaX();
                final int dy = scroller.getDeltaY();
                scrollBy(dx, dy);
                ViewCompat.postOnAnimation(target, this);
            } else {
                // Clearing active lets a later move event start scrolling again.
                AutoScrollTouchListener.this.active = false;
            }
        }
    }

    public void sendCancelEvent() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);

        target.onTouchEvent(cancel);

        // The event came from obtain(), so it is returned to the pool after dispatch.
        cancel.recycle();
    }

    public final void startScroll() {
        if (scrollRunnable == null) {
            scrollRunnable = new ScrollRunnable();
        }
        active = true;
        delaying = true;

        // The delay (tap timeout by default) applies only to the first start of a gesture. Later
        // starts, or a delay of zero or less, run at once.
        if (hasStarted || delay <= 0) {
            scrollRunnable.run();
        } else {
            ViewCompat.postOnAnimationDelayed(target, scrollRunnable, delay);
        }

        hasStarted = true;
    }

    public final void requestStop() {
        // During the delay the scroller has not started, so clearing active is enough. The pending
        // run then returns without scrolling.
        if (delaying) {
            active = false;
        } else {
            scroller.startDecelerate();
        }
    }

    /**
     * Vertical direction is checked with canTargetScrollOpposite and horizontal with
     * canTargetScroll.
     */
    public boolean canScroll() {
        final Scroller scroller = this.scroller;

        final int directionY = scroller.directionY();
        final int directionX = scroller.directionX();

        return (directionY != 0 && canTargetScrollOpposite(directionY))
                || (directionX != 0 && canTargetScroll(directionX));
    }

    /**
     * Called when the touch listener wants to scroll.
     *
     * @param dx horizontal scroll in pixels
     * @param dy vertical scroll in pixels
     */
    public abstract void scrollBy(int dx, int dy);

    /**
     * Called when the touch listener wants to know if the target can scroll horizontally in the
     * given direction.
     *
     * @param direction the horizontal scroll direction
     *
     * @return true if the target can scroll
     */
    public abstract boolean canTargetScroll(int direction);

    /**
     * Called when the touch listener wants to know if the target can scroll vertically in the
     * given direction.
     *
     * @param direction the vertical scroll direction
     *
     * @return true if the target can scroll
     */
    public abstract boolean canTargetScrollOpposite(int direction);

}
