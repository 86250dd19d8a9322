/*
 * Counter that drops by one on each goDown call and counts as expired once it reaches zero or
 * below.
 */
package com.evlaria.frameworks.buttonservice.model;

public final class LifeCountDownObject {
    public int mCount;

    public LifeCountDownObject(int count) {
        this.mCount = count;
    }

    public final int getCount() {
        return this.mCount;
    }

    public final boolean isExpire() {
        // A count of 2 expires after two goDown calls, and a starting count of 0 or less expires
        // at once.
        if (this.mCount <= 0) {
            return true;
        }
        return false;
    }

    public final void goDown() {
        this.mCount = this.mCount - 1;
    }
}
