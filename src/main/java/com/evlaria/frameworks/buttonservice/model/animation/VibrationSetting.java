/*
 * Mutable holder for a vibration pattern: a repeat count, an interval and a long flag, each read
 * and replaced through plain getters and setters with no checks on the values.
 */
package com.evlaria.frameworks.buttonservice.model.animation;

public class VibrationSetting {

    public int interval;
    public boolean isLong;
    public short numRepeat;

    public VibrationSetting(short numRepeat, int interval, boolean isLong) {
        this.numRepeat = numRepeat;
        this.interval = interval;
        this.isLong = isLong;
    }

    public int getInterval() {
        return interval;
    }

    public short getNumRepeat() {
        return numRepeat;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIsLong(boolean aLong) {
        isLong = aLong;
    }

    public void setNumRepeat(short numRepeat) {
        this.numRepeat = numRepeat;
    }

}
