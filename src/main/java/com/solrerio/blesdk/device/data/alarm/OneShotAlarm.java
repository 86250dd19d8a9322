/*
 * Models an alarm that fires once on one weekday, or on no specific day when the weekday is null,
 * passing false as the repeat flag to Alarm. The constructors turn the single day into the weekday
 * set that the base class stores. The Parcel constructor reverses this by inspecting that set. A
 * null day becomes the full week, so a parcel round trip restores null rather than a day.
 */
package com.solrerio.blesdk.device.data.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.data.enumerate.Weekday;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class OneShotAlarm extends Alarm implements Parcelable {
    public static final Creator CREATOR = new Creator(null);
    /**
     * Null when the alarm is tied to no specific weekday.
     */
    public final Weekday dayOfWeek;

    public OneShotAlarm(byte b, byte b2, Weekday weekday) throws IllegalArgumentException {
        this(b, b2, weekday, false, true);
    }

    public OneShotAlarm(byte b, byte b2, Weekday weekday, boolean allowSnooze, boolean enable) throws IllegalArgumentException {
        // Java allows no instance method before super, so the weekday set is built through the
        // static helper on CREATOR. A null weekday expands to every Weekday value.
        super(b, b2, Creator.createWeekdaySet(CREATOR, weekday), false, allowSnooze, enable);
        this.dayOfWeek = weekday;
    }

    public OneShotAlarm(Parcel parcel) {
        super(parcel);
        Weekday weekday = null;
        // A single stored day means a specific weekday; none or all days means no specific day
        if (!getWeekdays().isEmpty() && getWeekdays().size() != Weekday.values().length) {
            // The first element is taken, so a set with several but not all days also yields its
            // first day in iteration order.
            weekday = (Weekday) CollectionsKt.first((Iterable) getWeekdays());
        }
        this.dayOfWeek = weekday;
    }

    public final Weekday getDayOfWeek() {
        return this.dayOfWeek;
    }

    public static final class Creator implements Parcelable.Creator<OneShotAlarm> {
        public Creator() {
        }

        public OneShotAlarm[] createArray(int i) {
            return new OneShotAlarm[i];
        }

        public OneShotAlarm fromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new OneShotAlarm(parcel, null);
        }

        @Override
        public OneShotAlarm createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public OneShotAlarm[] newArray(int i) {
            return createArray(i);
        }

        /**
         * Builds an insertion-ordered set holding the single given day, or every Weekday value
         * when the day is null.
         */
        public final LinkedHashSet<Weekday> toWeekdaySet(Weekday weekday) {
            LinkedHashSet<Weekday> linkedHashSet = new LinkedHashSet<>();
            if (weekday == null) {
                java.util.Collections.addAll(linkedHashSet, Weekday.values());
            } else {
                linkedHashSet.add(weekday);
            }
            return linkedHashSet;
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Static bridge that lets the constructor reach toWeekdaySet through the shared CREATOR
         * before the instance exists.
         */
        public static final LinkedHashSet createWeekdaySet(Creator creator, Weekday weekday) {
            return creator.toWeekdaySet(weekday);
        }
    }

    public OneShotAlarm(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}
