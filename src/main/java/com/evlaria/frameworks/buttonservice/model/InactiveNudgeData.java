/*
 * Holds an inactivity reminder's settings as immutable values and moves them between processes as
 * a Parcel. writeToParcel and CREATOR must keep the same field order: four bytes for the window,
 * an int for the interval, then one byte for the on flag.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The inactivity reminder: the daily window (hour and minute of start and stop), the interval in
 * minutes between reminders, and whether it is on.
 */
public final class InactiveNudgeData implements Parcelable {
    public static final Creator<InactiveNudgeData> CREATOR = new Creator<InactiveNudgeData>() {
        @Override
        public InactiveNudgeData createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes. The interval travels as an int and is cast
            // back to short. The flag is true only for the byte 1, which is what writeToParcel
            // writes for true.
            return new InactiveNudgeData(parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), (short) parcel.readInt(), parcel.readByte() == 1);
        }

        @Override
        public InactiveNudgeData[] newArray(int size) {
            return new InactiveNudgeData[size];
        }
    };

    private final byte startHour;
    private final byte startMinute;
    private final byte stopHour;
    private final byte stopMinute;
    private final short repeatInterval;
    private final boolean isEnable;

    public InactiveNudgeData(byte startHour, byte startMinute, byte stopHour, byte stopMinute, short repeatInterval, boolean isEnable) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.stopHour = stopHour;
        this.stopMinute = stopMinute;
        this.repeatInterval = repeatInterval;
        this.isEnable = isEnable;
    }

    public byte getStartHour() {
        return startHour;
    }

    public byte getStartMinute() {
        return startMinute;
    }

    public byte getStopHour() {
        return stopHour;
    }

    public byte getStopMinute() {
        return stopMinute;
    }

    public short getRepeatInterval() {
        return repeatInterval;
    }

    public boolean isEnable() {
        return isEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(startHour);
        parcel.writeByte(startMinute);
        parcel.writeByte(stopHour);
        parcel.writeByte(stopMinute);
        // Widened to int here, so the reader must narrow it back with a short cast.
        parcel.writeInt(repeatInterval);
        parcel.writeByte((byte) (isEnable ? 1 : 0));
    }

    @Override
    public String toString() {
        // Minutes are not zero-padded: a window from 8:05 to 20:30 prints as 8:5-20:30.
        return "InactiveNudgeData(" + startHour + ":" + startMinute + "-" + stopHour + ":" + stopMinute + ", every " + repeatInterval + " min, enable=" + isEnable + ")";
    }
}
