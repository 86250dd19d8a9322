/*
 * Keeps two current ints derived from stored defaults and stored overrides, where swapped mode
 * makes overrides land crosswise. setDefaults and setOverrides write the current values directly,
 * while setSwapped recomputes them from what is stored, falling back to the default for any unset
 * override slot.
 */
package com.solrerio;

/**
 * A pair of values with defaults, optional overrides and a swapped mode.
 * Integer.MIN_VALUE marks a value as unset.
 */
public class DualValueHolder {
    public int currentFirst;
    public int currentSecond;
    public int defaultFirst;
    public int defaultSecond;
    public int overrideFirst;
    public int overrideSecond;
    public boolean overridden;
    public boolean swapped;

    public DualValueHolder() {
        this.currentFirst = 0;
        this.currentSecond = 0;
        this.overrideFirst = Integer.MIN_VALUE;
        this.overrideSecond = Integer.MIN_VALUE;
        this.defaultFirst = 0;
        this.defaultSecond = 0;
        this.swapped = false;
        this.overridden = false;
    }

    public int getFirst() {
        return this.currentFirst;
    }

    public int getSecond() {
        return this.currentSecond;
    }

    /**
     * Swapped mode reads the first value as primary; otherwise the second is primary.
     */
    public int getPrimary() {
        return this.swapped ? this.currentFirst : this.currentSecond;
    }

    public int getSecondary() {
        return this.swapped ? this.currentSecond : this.currentFirst;
    }

    public void setDefaults(int first, int second) {
        // Clears the override flag but keeps the stored overrides, so a later setSwapped ignores
        // them and restores defaults. An unset argument leaves that default and its current value
        // as they were.
        this.overridden = false;
        if (first != Integer.MIN_VALUE) {
            this.defaultFirst = first;
            this.currentFirst = first;
        }
        if (second != Integer.MIN_VALUE) {
            this.defaultSecond = second;
            this.currentSecond = second;
        }
    }

    public void setOverrides(int first, int second) {
        // Unset arguments are stored as well, which later makes setSwapped fall back to the
        // default for that slot.
        this.overrideFirst = first;
        this.overrideSecond = second;
        this.overridden = true;
        // Swapped mode writes crosswise: setOverrides(5, 9) gives first 9 and second 5.
        if (this.swapped) {
            if (second != Integer.MIN_VALUE) {
                this.currentFirst = second;
            }
            if (first != Integer.MIN_VALUE) {
                this.currentSecond = first;
            }
        } else {
            if (first != Integer.MIN_VALUE) {
                this.currentFirst = first;
            }
            if (second != Integer.MIN_VALUE) {
                this.currentSecond = second;
            }
        }
    }

    public void setSwapped(boolean swapped) {
        // A call with the mode already in place changes nothing, so current values set directly
        // are kept.
        if (swapped == this.swapped) {
            return;
        }
        this.swapped = swapped;
        if (this.overridden) {
            // With defaults (10, 20) and overrides (unset, 5), swapping on gives first 5 and
            // second 20, the latter taken from the default.
            if (swapped) {
                int second = this.overrideSecond;
                int i = Integer.MIN_VALUE;
                if (second == Integer.MIN_VALUE) {
                    second = this.defaultFirst;
                }
                this.currentFirst = second;
                int first = this.overrideFirst;
                if (first != Integer.MIN_VALUE) {
                    i = first;
                }
                this.currentSecond = i == Integer.MIN_VALUE ? this.defaultSecond : first;
                return;
            }
            int first2 = this.overrideFirst;
            int i2 = Integer.MIN_VALUE;
            if (first2 == Integer.MIN_VALUE) {
                first2 = this.defaultFirst;
            }
            this.currentFirst = first2;
            int second2 = this.overrideSecond;
            if (second2 != Integer.MIN_VALUE) {
                i2 = second2;
            }
            this.currentSecond = i2 == Integer.MIN_VALUE ? this.defaultSecond : second2;
        } else {
            // Without overrides the current values return to the defaults whichever way the mode
            // points.
            this.currentFirst = this.defaultFirst;
            this.currentSecond = this.defaultSecond;
        }
    }
}
