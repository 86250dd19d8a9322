/*
 * Animates a scroll position over time in two modes. startScroll moves by a fixed delta in a given
 * time, shaped by an interpolator, while fling derives both duration and distance from a velocity,
 * follows a precomputed spline table and clamps to bounds. The caller starts a motion, then calls
 * computeScrollOffset once per frame and reads the current position, until it returns false. Both
 * modes share the start, final and timing fields, and with flywheel on a new fling can absorb the
 * speed of one still running.
 */
package com.solrerio;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * An exponent of about 2.73 that fling uses for both duration and distance, each time divided
     * by this rate minus 1.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    /**
     * Maps fling time in hundredths, indices 0 to 100, to the fraction of total distance covered;
     * the static block fills it once.
     */
    public static final float[] SPLINE_POSITION = new float[101];
    public static final float sViscousFluidScale;
    public static float sViscousFluidNormalize;
    public int mMode;
    public int mStartX;
    public int mStartY;
    public int mFinalX;
    public int mFinalY;
    public int mMinX;
    public int mMaxX;
    public int mMinY;
    public int mMaxY;
    public int mCurrX;
    public int mCurrY;
    public long mStartTime;
    public int mDurationms;
    public float mDurationReciprocal;
    public float mDeltaX;
    public float mDeltaY;
    public boolean mFinished = true;
    public Interpolator mInterpolator;
    public boolean mFlywheel;
    public float mVelocity;
    public float mDeceleration;
    public final float mPpi;

    static {
        // Fills the fling spline table by bisection; the lower bound carries over between steps
        float lower = 0.0F;
        for (int i = 0; i <= 100; i++) {
            float alpha = i / 100.0F;
            float upper = 1.0F;
            while (true) {
                float x = (upper - lower) / 2.0F + lower;
                float rest = 1.0F - x;
                float coef = 3.0F * x * rest;
                float cubed = x * x * x;
                // The time curve at parameter x, a cubic with inner control values 0.4 and 0.6;
                // bisection narrows x until this lies within 1e-5 of alpha.
                float value = (rest * 0.4F + 0.6F * x) * coef + cubed;
                if (Math.abs(value - alpha) < 1e-05) {
                    // Stores the distance curve at the same x, 3x(1-x) + x^3, which runs from 0 at
                    // x=0 to 1 at x=1.
                    SPLINE_POSITION[i] = coef + cubed;
                    break;
                }
                if (value > alpha) {
                    upper = x;
                } else {
                    lower = x;
                }
            }
        }
        // Pins the last entry to 1 so that interpolation can reach the full fling distance.
        SPLINE_POSITION[100] = 1.0F;
        sViscousFluidScale = 8.0F;
        sViscousFluidNormalize = 1.0F;
        // Normalize must be 1 while viscousFluid(1) is evaluated, so the raw value comes back; its
        // reciprocal then makes viscousFluid(1) return 1.
        sViscousFluidNormalize = 1.0F / viscousFluid(1.0F);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.mInterpolator = interpolator;
        // Pixels per inch: density 1.0 gives 160 and density 2.0 gives 320.
        this.mPpi = context.getResources().getDisplayMetrics().density * 160.0F;
        this.mDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.mFlywheel = flywheel;
    }

    public static float viscousFluid(float x) {
        float scaled = x * sViscousFluidScale;
        float value;
        // Both branches give 0.36787945 at scaled 1, so the curve is continuous where the formula
        // switches.
        if (scaled < 1.0F) {
            value = scaled - (1.0F - (float) Math.exp(-scaled));
        } else {
            value = (1.0F - (float) Math.exp(1.0F - scaled)) * 0.63212055F + 0.36787945F;
        }
        return value * sViscousFluidNormalize;
    }

    public final float computeDeceleration(float friction) {
        return this.mPpi * 386.0878F * friction;
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mMode = 0;
        this.mFinished = false;
        this.mDurationms = duration;
        this.mStartTime = AnimationUtils.currentAnimationTimeMillis();
        this.mStartX = startX;
        this.mStartY = startY;
        this.mFinalX = startX + dx;
        this.mFinalY = startY + dy;
        this.mDeltaX = dx;
        this.mDeltaY = dy;
        // Cached so that each frame multiplies instead of dividing. A duration of 0 makes this
        // infinite, but it is never used then, because elapsed time is not below 0 and
        // computeScrollOffset jumps to the final position.
        this.mDurationReciprocal = 1.0F / this.mDurationms;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // With flywheel on and a fling still running, the remaining speed is split along the old
        // direction and added to the new velocity, but only when both axes keep their sign.
        if (this.mFlywheel && !this.mFinished) {
            float oldVelocity = getSplineFlingDistance();
            float dx = this.mFinalX - this.mStartX;
            float dy = this.mFinalY - this.mStartY;
            float hypotenuse = (float) Math.sqrt(dx * dx + dy * dy);
            float oldVelocityX = dx / hypotenuse * oldVelocity;
            float oldVelocityY = dy / hypotenuse * oldVelocity;
            float newVelocityX = velocityX;
            float newVelocityY = velocityY;
            if (Math.signum(newVelocityX) == Math.signum(oldVelocityX) && Math.signum(newVelocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) (newVelocityX + oldVelocityX);
                velocityY = (int) (newVelocityY + oldVelocityY);
            }
        }
        this.mMode = 1;
        this.mFinished = false;
        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        this.mVelocity = velocity;
        // Example: a speed of 2000 gives log(1) = 0, so the duration is 1000 ms and the total
        // distance is 800. A speed of 0 gives log 0, which is negative infinity, so both become 0.
        double log = Math.log(0.4F * velocity / 800.0F);
        this.mDurationms = (int) (Math.exp(log / (DECELERATION_RATE - 1.0)) * 1000.0);
        this.mStartTime = AnimationUtils.currentAnimationTimeMillis();
        this.mStartX = startX;
        this.mStartY = startY;
        float coeffY = 1.0F;
        float coeffX;
        if (velocity == 0.0F) {
            coeffX = 1.0F;
        } else {
            coeffX = velocityX / velocity;
        }
        if (velocity != 0.0F) {
            coeffY = velocityY / velocity;
        }
        int totalDistance = (int) (Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * log) * 800.0);
        this.mMinX = minX;
        this.mMaxX = maxX;
        this.mMinY = minY;
        this.mMaxY = maxY;
        float distance = totalDistance;
        // The final point is the start plus the distance split by the velocity's direction,
        // clamped to each axis's min and max before any frame runs.
        this.mFinalX = startX + Math.round(coeffX * distance);
        this.mFinalX = Math.min(this.mFinalX, this.mMaxX);
        this.mFinalX = Math.max(this.mFinalX, this.mMinX);
        this.mFinalY = Math.round(distance * coeffY) + startY;
        this.mFinalY = Math.min(this.mFinalY, this.mMaxY);
        this.mFinalY = Math.max(this.mFinalY, this.mMinY);
    }

    public final void setFinished(boolean finished) {
        this.mFinished = finished;
    }

    public boolean computeScrollOffset() {
        if (this.mFinished) {
            return false;
        }
        // Elapsed milliseconds since the start; at or past the duration, the else branch snaps to
        // the final position.
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.mStartTime);
        int duration = this.mDurationms;
        if (timePassed < duration) {
            int mode = this.mMode;
            if (mode == 0) {
                // A linear time fraction in [0, 1), shaped by the given interpolator, or by
                // viscousFluid when the interpolator is null.
                float x = timePassed * this.mDurationReciprocal;
                Interpolator interpolator = this.mInterpolator;
                float value;
                if (interpolator == null) {
                    value = viscousFluid(x);
                } else {
                    value = interpolator.getInterpolation(x);
                }
                this.mCurrX = this.mStartX + Math.round(this.mDeltaX * value);
                this.mCurrY = this.mStartY + Math.round(value * this.mDeltaY);
                return true;
            }
            // Any mode other than 0 or 1 reports progress without moving the position.
            if (mode != 1) {
                return true;
            }
            float t = (float) timePassed / duration;
            // Because t stays below 1, index is at most 99 and nextIndex at most 100, inside the
            // 101-entry table.
            int index = (int) (t * 100.0F);
            float tInf = index / 100.0F;
            int nextIndex = index + 1;
            float tSup = nextIndex / 100.0F;
            float[] splinePosition = SPLINE_POSITION;
            float dInf = splinePosition[index];
            // Linear interpolation between neighbouring entries; for t = 0.255, index is 25 and
            // the result lies halfway between entries 25 and 26.
            float distanceCoef = dInf + (t - tInf) / (tSup - tInf) * (splinePosition[nextIndex] - dInf);
            int startX = this.mStartX;
            this.mCurrX = startX + Math.round((this.mFinalX - startX) * distanceCoef);
            this.mCurrX = Math.min(this.mCurrX, this.mMaxX);
            this.mCurrX = Math.max(this.mCurrX, this.mMinX);
            int startY = this.mStartY;
            this.mCurrY = startY + Math.round(distanceCoef * (this.mFinalY - startY));
            this.mCurrY = Math.min(this.mCurrY, this.mMaxY);
            this.mCurrY = Math.max(this.mCurrY, this.mMinY);
            // Reaching the final point early, for instance after clamping, ends the fling; this
            // call still returns true and the next one returns false.
            if (this.mCurrX == this.mFinalX && this.mCurrY == this.mFinalY) {
                this.mFinished = true;
                return true;
            }
        } else {
            // Past the duration the position snaps to the final values, and true is still returned
            // for this last frame.
            this.mCurrX = this.mFinalX;
            this.mCurrY = this.mFinalY;
            this.mFinished = true;
        }
        return true;
    }

    public final float getSplineFlingDistance() {
        // The stored start speed, reduced by deceleration times elapsed milliseconds over 2000;
        // fling reads it as the speed left in a running fling.
        return this.mVelocity - this.mDeceleration * timePassed() / 2000.0F;
    }

    public final int getCurrY() {
        return this.mCurrY;
    }

    public final int getFinalY() {
        return this.mFinalY;
    }

    public final int getStartY() {
        return this.mStartY;
    }

    public final boolean isFinished() {
        return this.mFinished;
    }

    public final int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - this.mStartTime);
    }
}
