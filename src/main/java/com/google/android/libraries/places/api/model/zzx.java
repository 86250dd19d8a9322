/*
 * Holds a point in the week as a day and a time of day, both required, and compares it by value.
 */
package com.google.android.libraries.places.api.model;

/** The values of a TimeOfWeek. */
public abstract class zzx extends TimeOfWeek {
    private final DayOfWeek day;
    private final LocalTime time;

    public zzx(DayOfWeek day, LocalTime time) {
        // Each null is rejected with its own message, day first, so a call with both null reports
        // only the day.
        if (day == null) {
            throw new NullPointerException("Null day");
        }
        if (time == null) {
            throw new NullPointerException("Null time");
        }
        this.day = day;
        this.time = time;
    }

    @Override
    public DayOfWeek getDay() {
        return day;
    }

    @Override
    public LocalTime getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        // Days are compared by reference with ==, while times use equals, so two equal times held
        // in different objects still match.
        return o instanceof TimeOfWeek && day == ((TimeOfWeek) o).getDay() && time.equals(((TimeOfWeek) o).getTime());
    }

    @Override
    public int hashCode() {
        // Multiplies the day's hash by 1000003 and XORs in the time's hash, using the same two
        // parts that equals compares.
        return day.hashCode() * 1000003 ^ time.hashCode();
    }
}
