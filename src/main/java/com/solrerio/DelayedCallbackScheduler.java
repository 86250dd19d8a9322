/*
 * Posts and cancels one shared timeout Runnable on the owner's Handler, and does either only while
 * the owner's config enables DELAYED_TIMEOUT_FLAG.
 */
package com.solrerio;

public final class DelayedCallbackScheduler {
    public final Runnable timeoutRunnable;
    public final AppMeasurementComponent owner;

    public DelayedCallbackScheduler(AppMeasurementComponent owner) {
        this.owner = owner;
        this.timeoutRunnable = new TimeoutRunnable(this);
    }

    /**
     * Calls the owner's checkThread before removing the pending timeout.
     */
    public final void cancelDelayed(long timeMillis) {
        this.owner.checkThread();
        if (this.owner.getConfig().isEnabled(AppConfig.DELAYED_TIMEOUT_FLAG)) {
            AppMeasurementComponent.getHandler(this.owner).removeCallbacks(this.timeoutRunnable);
        }
    }

    public final void scheduleDelayed(long timeMillis) {
        if (this.owner.getConfig().isEnabled(AppConfig.DELAYED_TIMEOUT_FLAG)) {
            // The delay is fixed at 2000 ms.
            AppMeasurementComponent.getHandler(this.owner).postDelayed(this.timeoutRunnable, 2000);
        }
    }
}
