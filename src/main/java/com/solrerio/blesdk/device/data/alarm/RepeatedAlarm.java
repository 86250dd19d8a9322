/*
 * Represents an alarm that repeats on a set of weekdays, passing true as the repeat flag to Alarm
 * and exposing the base class's stored set as daysOfWeek. Each constructor validates only after
 * the base class has stored the days, so the check sees the set as Alarm holds it.
 */
package com.solrerio.blesdk.device.data.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.data.enumerate.Weekday;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Alarm on a non-empty set of weekdays. Its constructors reject an empty set.
 */
public final class RepeatedAlarm extends Alarm {
    public static final Creator CREATOR = new Creator(null);

    public RepeatedAlarm(Parcel parcel) {
        super(parcel);
        // Unparcelling validates as well, so a parcel with no days throws IllegalArgumentException
        // instead of producing an alarm.
        validateDaysOfWeek();
    }

    private final void validateDaysOfWeek() throws IllegalArgumentException {
        if (!getWeekdays().isEmpty()) {
            return;
        }
        throw new IllegalArgumentException("Day Of Week must not be empty.");
    }

    public final Set<Weekday> getDaysOfWeek() {
        return getWeekdays();
    }

    public static final class Creator implements Parcelable.Creator<RepeatedAlarm> {
        public Creator() {
        }

        public RepeatedAlarm[] createArray(int i) {
            return new RepeatedAlarm[i];
        }

        public RepeatedAlarm fromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new RepeatedAlarm(parcel, null);
        }

        @Override
        public RepeatedAlarm createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public RepeatedAlarm[] newArray(int i) {
            return createArray(i);
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RepeatedAlarm(byte hour, byte minute, Set<? extends Weekday> daysOfWeek) {
        this(hour, minute, daysOfWeek, false, true);
    }

    public RepeatedAlarm(byte hour, byte minute, Set<? extends Weekday> daysOfWeek, boolean allowSnooze, boolean enable) {
        super(hour, minute, daysOfWeek, true, allowSnooze, enable);
        // The null check runs only after super has already received daysOfWeek, since the super
        // call must come first.
        Intrinsics.checkParameterIsNotNull(daysOfWeek, "daysOfWeek");
        validateDaysOfWeek();
    }

    public RepeatedAlarm(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}
