/*
 * Holds one watch alarm and converts it three ways: to the 3-byte watch entry, to a parcel and to
 * loggable JSON. The constructor checks the hour and minute ranges and freezes the weekday set.
 * getWeekdayMask ORs the weekdays' values into one byte, and both getEntryData and writeToParcel
 * reuse it. Creator.fromEntryData reverses getEntryData and picks RepeatedAlarm or OneShotAlarm by
 * the repeat bit, while the parcel keeps each flag in a byte of its own.
 */
package com.solrerio.blesdk.device.data.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.JsonObjectExtKt;
import com.solrerio.blesdk.contract.JSONAbleObject;
import com.solrerio.blesdk.device.data.enumerate.Weekday;
import com.solrerio.blesdk.obfuscated.BleDataField;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An alarm of the watch: a time of day, the days it rings on, whether it repeats every week,
 * whether it may be snoozed and whether it is on. On the watch it takes 3 bytes: the day mask
 * (bit 7 set when it repeats), the hour (bit 7 set when on, bit 6 when it may be snoozed) and the
 * minute.
 */
public abstract class Alarm extends JSONAbleObject implements Parcelable {
    /**
     * The nested Creator shown below; it rebuilds alarms only from entry bytes.
     */
    public static final Creator CREATOR = new Creator();

    private final byte hour;
    private final byte minute;
    private final Set<Weekday> weekdays;
    private final boolean repeat;
    private final boolean allowSnooze;
    private final boolean enable;

    public Alarm(byte hour, byte minute, Set<? extends Weekday> weekdays, boolean repeat, boolean allowSnooze, boolean enable)
            throws IllegalArgumentException {
        // Hours 0..23 fit in the low five bits, which leaves bits 6 and 7 of the entry's hour byte
        // free for the enable and snooze flags.
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException("Hour must be in 0..23: " + hour);
        }
        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException("Minute must be in 0..59: " + minute);
        }
        this.hour = hour;
        this.minute = minute;
        // Copying into a LinkedHashSet means later changes to the caller's set don't reach the
        // alarm. It also drops duplicates and keeps the caller's order, which the JSON days array
        // follows.
        this.weekdays = Collections.unmodifiableSet(new LinkedHashSet<Weekday>(weekdays));
        this.repeat = repeat;
        this.allowSnooze = allowSnooze;
        this.enable = enable;
    }

    public Alarm(Parcel parcel) {
        // Reads in writeToParcel's order: hour, minute, day mask, then the three flags as 0/1
        // bytes; the values pass the range checks again.
        this(parcel.readByte(), parcel.readByte(), Weekday.Companion.fromMask(parcel.readByte()), parcel.readByte() != 0,
                parcel.readByte() != 0, parcel.readByte() != 0);
    }

    public final byte getHour() {
        return hour;
    }

    public final byte getMinute() {
        return minute;
    }

    public final Set<Weekday> getWeekdays() {
        return weekdays;
    }

    public final boolean isRepeat() {
        return repeat;
    }

    public final boolean isAllowSnooze() {
        return allowSnooze;
    }

    public final boolean isEnable() {
        return enable;
    }

    public final byte getWeekdayMask() {
        // An empty weekday set gives a mask of 0.
        int mask = 0;
        for (Weekday weekday : weekdays) {
            mask |= weekday.getValue();
        }
        return (byte) mask;
    }

    /** The alarm's 3 bytes on the watch. */
    public final byte[] getEntryData() {
        // Example: 7:30, repeating, on, no snooze gives the bytes mask|0x80, 0x87 (7|0x80) and
        // 0x1E (30).
        return new byte[]{
                (byte) (getWeekdayMask() | (repeat ? 0x80 : 0)),
                (byte) (hour | (enable ? 0x80 : 0) | (allowSnooze ? 0x40 : 0)),
                minute};
    }

    @Override
    public JSONObject toJSONObject() {
        JSONArray days = new JSONArray();
        for (Weekday weekday : weekdays) {
            days.put(weekday.getLogName());
        }
        JSONObject json = new JSONObject();
        JsonObjectExtKt.putLoggable(json, BleDataField.HOUR, hour);
        JsonObjectExtKt.putLoggable(json, BleDataField.MINUTE, minute);
        JsonObjectExtKt.putLoggable(json, BleDataField.DAYS, days);
        JsonObjectExtKt.putLoggable(json, BleDataField.REPEAT, repeat);
        JsonObjectExtKt.putLoggable(json, BleDataField.ALLOW_SNOOZE, allowSnooze);
        JsonObjectExtKt.putLoggable(json, BleDataField.ENABLE, enable);
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(hour);
        parcel.writeByte(minute);
        parcel.writeByte(getWeekdayMask());
        parcel.writeByte((byte) (repeat ? 1 : 0));
        parcel.writeByte((byte) (allowSnooze ? 1 : 0));
        parcel.writeByte((byte) (enable ? 1 : 0));
    }

    /** Reads alarms back from the watch's bytes. */
    public static final class Creator {
        /** A repeating alarm, or a one-shot alarm on its single day (or on no fixed day). */
        public Alarm fromEntryData(byte[] data) {
            // There is no length check, so data needs at least 3 bytes or indexing throws.
            boolean repeat = (data[0] & 0x80) != 0;
            Set<Weekday> days = Weekday.Companion.fromMask((byte) (data[0] & 0x7F));
            // 0x1F keeps the five hour bits and drops the flags; for example, 0x87 gives hour 7
            // with enable set.
            byte hour = (byte) (data[1] & 0x1F);
            // Taken as it is; a value over 59 makes the constructor throw.
            byte minute = data[2];
            boolean enable = (data[1] & 0x80) != 0;
            boolean allowSnooze = (data[1] & 0x40) != 0;
            if (repeat) {
                return new RepeatedAlarm(hour, minute, days, allowSnooze, enable);
            }
            // A one-shot alarm gets a day only when exactly one day bit is set; no days or several
            // days give null.
            return new OneShotAlarm(hour, minute, days.size() == 1 ? days.iterator().next() : null, allowSnooze, enable);
        }
    }
}
