package com.evlaria.frameworks.buttonservice.model;

/**
 * An alarm in the service's form: the minute of the day it rings at, the Calendar week days it
 * rings on (none: once) and whether it repeats.
 */
public class Alarm {
    public int alarmMinute;
    public int[] days;
    public boolean isRepeat;

    public Alarm(int alarmMinute, int[] days, boolean isRepeat) {
        this.alarmMinute = alarmMinute;
        this.days = days;
        this.isRepeat = isRepeat;
    }

    public final int getAlarmMinute() {
        return alarmMinute;
    }

    public final int[] getDays() {
        return days;
    }

    public final boolean isRepeat() {
        return isRepeat;
    }
}
