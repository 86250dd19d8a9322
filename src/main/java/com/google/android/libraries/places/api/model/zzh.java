/*
 * Holds a time of day as hours and minutes and compares it by value with any LocalTime.
 */
package com.google.android.libraries.places.api.model;

/** The values of a LocalTime. */
public abstract class zzh extends LocalTime {
    private final int hours;
    private final int minutes;

    public zzh(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public int getHours() {
        return hours;
    }

    @Override
    public int getMinutes() {
        return minutes;
    }

    @Override
    public boolean equals(Object o) {
        // Compares through the getters, so any LocalTime subclass with the same hours and minutes
        // counts as equal.
        return o instanceof LocalTime && ((LocalTime) o).getHours() == hours && ((LocalTime) o).getMinutes() == minutes;
    }

    @Override
    public int hashCode() {
        // Counts minutes since midnight, so 9:30 hashes to 9 * 60 + 30 = 570, and equal times get
        // equal hashes, as equals requires.
        return hours * 60 + minutes;
    }

    @Override
    public String toString() {
        return "LocalTime{hours=" + hours + ", minutes=" + minutes + "}";
    }
}
