package com.solrerio;

/**
 * One step of the onboarding dash bar as DashBarAnimator draws it: the number of dashes, the
 * progress the bar shows at once, and the progress range it then animates through. A range whose
 * ends are equal is not animated.
 */
public final class DashBarConfig {
    public final int length;
    public final int progress;
    public final int startProgress;
    public final int endProgress;

    public DashBarConfig(int length, int progress, int startProgress, int endProgress) {
        this.length = length;
        this.progress = progress;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    public final int getLength() {
        return this.length;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getStartProgress() {
        return this.startProgress;
    }

    public final int getEndProgress() {
        return this.endProgress;
    }

    public final boolean isAnimated() {
        return this.startProgress != this.endProgress;
    }
}
