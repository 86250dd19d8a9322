/*
 * Models one alarm as hour, minute, a repeat flag and a set of weekdays, and converts it either to
 * a bitmask of days or to the device SDK's Alarm types. toSDKV2Setting picks the type: no days
 * gives a one-shot alarm with no weekday, and one day without repeat gives a one-shot alarm on
 * that weekday. Several days without repeat are rejected with an error log and null, and a
 * repeating alarm becomes a RepeatedAlarm over all its days. The day set is kept as the
 * constructor received it and is the same object getAlarmDays returns.
 */
package com.evlaria.frameworks.buttonservice.model.alarm;

import com.solrerio.blesdk.device.data.alarm.Alarm;
import com.solrerio.blesdk.device.data.alarm.OneShotAlarm;
import com.solrerio.blesdk.device.data.alarm.RepeatedAlarm;
import com.solrerio.blesdk.device.data.enumerate.Weekday;
import kotlin.collections.CollectionsKt;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public final class AlarmSetting {
    public static final Companion Companion = new Companion();
    public static final String TAG;
    /**
     * Held by reference, so changes made through getAlarmDays show up in getAlarmDaysAsInt and
     * toSDKV2Setting.
     */
    public final HashSet<AlarmDay> alarmDays;
    public final int hour;
    public final boolean isRepeat;
    public final int minute;

    public static final class Companion {
        public Companion() {
        }
    }

    static {
        TAG = AlarmSetting.class.getName();
    }

    /**
     * Non-repeating with an empty day set, so toSDKV2Setting gives a one-shot alarm with no
     * weekday.
     */
    public AlarmSetting(int hour, int minute) {
        this(hour, minute, false, new HashSet());
    }

    public AlarmSetting(int hour, int minute, boolean isRepeat, HashSet<AlarmDay> alarmDays) {
        this.hour = hour;
        this.minute = minute;
        this.isRepeat = isRepeat;
        this.alarmDays = alarmDays;
    }

    /**
     * Maps each AlarmDay to the Weekday of the same name; the default branch only fires for a
     * constant not listed here.
     */
    private final Weekday convertCalendarDayToSDKV2Day(AlarmDay day) {
        switch (day) {
            case SUNDAY:
                return Weekday.SUNDAY;
            case MONDAY:
                return Weekday.MONDAY;
            case TUESDAY:
                return Weekday.TUESDAY;
            case WEDNESDAY:
                return Weekday.WEDNESDAY;
            case THURSDAY:
                return Weekday.THURSDAY;
            case FRIDAY:
                return Weekday.FRIDAY;
            case SATURDAY:
                return Weekday.SATURDAY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final HashSet<AlarmDay> getAlarmDays() {
        return this.alarmDays;
    }

    /**
     * ORs the day values together, and gives 0 for a null or empty set. For example, MONDAY (2) |
     * WEDNESDAY (8) = 10.
     */
    public final int getAlarmDaysAsInt() {
        int result = 0;
        HashSet<AlarmDay> days = this.alarmDays;
        if (days != null) {
            int accumulated = 0;
            Iterator<AlarmDay> it = days.iterator();
            while (true) {
                // result takes the running OR before hasNext is checked, so on exit it holds every
                // day's bit; an empty set leaves the loop on the first pass with 0.
                result = accumulated;
                if (!it.hasNext()) {
                    break;
                }
                accumulated = result | it.next().getValue();
            }
        }
        return result;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final boolean isRepeat() {
        return this.isRepeat;
    }

    public final Alarm toSDKV2Setting() {
        HashSet<AlarmDay> days = this.alarmDays;
        // Null and empty sets both mean no day is chosen, giving a one-shot alarm with a null
        // weekday.
        if (days == null) {
            // Hour and minute are narrowed to byte; values 0 to 127 keep their value, so 23:45
            // goes out as 23 and 45.
            return new OneShotAlarm((byte) this.hour, (byte) this.minute, (Weekday) null);
        }
        if (days.isEmpty()) {
            return new OneShotAlarm((byte) this.hour, (byte) this.minute, (Weekday) null);
        }
        // Without repeat at most one day is allowed: {MONDAY, FRIDAY} with isRepeat false is
        // logged through toString and yields null, so callers must handle a null result.
        if (!this.isRepeat) {
            if (this.alarmDays.size() > 1) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String str = TAG;
                local.e(str, ".toSDKV2Setting(), the alarm setting is wrong format, alarmSetting=" + this);
                return null;
            }
            AlarmDay alarmDay = null;
            if (!this.alarmDays.isEmpty()) {
                // The set is known to be non-empty here and to hold at most one element, so its
                // first element is its only day.
                alarmDay = (AlarmDay) CollectionsKt.toList(this.alarmDays).get(0);
            }
            return new OneShotAlarm((byte) this.hour, (byte) this.minute, alarmDay != null ? convertCalendarDayToSDKV2Day(alarmDay) : null);
        }
        Iterable repeatDays = this.alarmDays;
        // The list is presized to the set's size because the set is a Collection.
        Collection weekdays = new ArrayList(CollectionsKt.collectionSizeOrDefault(repeatDays, 10));
        Iterator it = repeatDays.iterator();
        while (it.hasNext()) {
            weekdays.add(convertCalendarDayToSDKV2Day((AlarmDay) it.next()));
        }
        return new RepeatedAlarm((byte) this.hour, (byte) this.minute, CollectionsKt.toSet(weekdays));
    }

    @Override
    public String toString() {
        return "AlarmSetting{alarmHour=" + this.hour + ", alarmMinute=" + this.minute + ", alarmDays=" + this.alarmDays + ", alarmRepeat=" + this.isRepeat + "}";
    }

    /**
     * Each value is one bit, 1 for SUNDAY to 64 for SATURDAY. getAlarmDaysAsInt ORs them together.
     */
    public enum AlarmDay {
        SUNDAY(1),
        MONDAY(2),
        TUESDAY(4),
        WEDNESDAY(8),
        THURSDAY(16),
        FRIDAY(32),
        SATURDAY(64);
        
        public final int value;

        AlarmDay(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
