/*
 * Value holder for a date and a long value with value-based equality: two instances are equal when
 * their dates are equal and their values match.
 */
package com.solrerio;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DailyBest {
    public final Date date;
    public final long value;

    public DailyBest(Date date2, long j) {
        // A null date is rejected here with an exception, so a constructed instance always has a
        // date.
        Intrinsics.checkParameterIsNotNull(date2, "date");
        this.date = date2;
        this.value = j;
    }

    public final Date getDate() {
        return this.date;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DailyBest) {
                DailyBest dailyBest = (DailyBest) obj;
                // Example: two instances for the same Date with value 8000 are equal and hash
                // alike; the same date with 8001 is not equal.
                if (Intrinsics.areEqual(this.date, dailyBest.date) && this.value == dailyBest.value) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Date date2 = this.date;
        // The result is date's hash times 31 plus Long.hashCode(value), with a null date contributing 0.
        return ((date2 != null ? date2.hashCode() : 0) * 31) + Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ActivityDailyBest(date=" + this.date + ", value=" + this.value + ")";
    }
}
