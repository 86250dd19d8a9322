/*
 * Stores an hourly notification setting as an ORMLite row in the hourNotification table and lets
 * it be passed between Android components as a Parcelable. The four-argument constructor builds
 * the id primary key from extraId and deviceFamily. The parcel constructor and writeToParcel must
 * read and write the fields in the same order: hour, vibration flag, createdAt, extraId, id,
 * deviceFamily.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hourNotification")
public class HourNotification implements Parcelable {
    @DatabaseField(columnName = "id", id = true)
    public String id;

    @DatabaseField(columnName = "hour")
    public int hour;

    @DatabaseField(columnName = "isVibrationOnly")
    public boolean isVibrationOnly;

    @DatabaseField(columnName = "createdAt")
    public long createdAt;

    @DatabaseField(columnName = "deviceFamily")
    public String deviceFamily;

    @DatabaseField(columnName = "extraId")
    public String extraId;

    /**
     * The no-argument constructor leaves every field at its default; ORMLite needs it to build
     * objects from rows it reads back.
     */
    public HourNotification() {

    }

    public HourNotification(int hour, boolean isVibrationOnly, String extraId, String deviceFamily) {
        this.hour = hour;
        this.isVibrationOnly = isVibrationOnly;
        this.extraId = extraId;
        this.deviceFamily = deviceFamily;
        // Concatenation gives one id per extraId and deviceFamily pair, so two entries with the
        // same pair share an id; for example, extraId "7" and deviceFamily "x" give "7x".
        // createdAt is not set here and stays 0.
        this.id = extraId + deviceFamily;
    }

    public HourNotification(Parcel in) {
        this.hour = in.readInt();
        // The boolean travels as one byte, with any nonzero value meaning true, matching the 1 or
        // 0 written in writeToParcel.
        this.isVibrationOnly = in.readByte() != 0;
        this.createdAt = in.readLong();
        this.extraId = in.readString();
        this.id = in.readString();
        this.deviceFamily = in.readString();
    }

    public static final Creator<HourNotification> CREATOR = new Creator<HourNotification>() {
        @Override
        public HourNotification createFromParcel(Parcel in) {
            return new HourNotification(in);
        }

        @Override
        public HourNotification[] newArray(int size) {
            return new HourNotification[size];
        }
    };

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceFamily(String deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public void setVibrationOnly(boolean vibrationOnly) {
        isVibrationOnly = vibrationOnly;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Overwrites the id without rebuilding it from extraId and deviceFamily.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceFamily() {
        return deviceFamily;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getExtraId() {
        return extraId;
    }

    public int getHour() {
        return hour;
    }

    public String getId() {
        return this.id;
    }

    public boolean isVibrationOnly() {
        return isVibrationOnly;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hour);
        dest.writeByte((byte) (this.isVibrationOnly ? 1 : 0));
        dest.writeLong(this.createdAt);
        dest.writeString(this.extraId);
        dest.writeString(this.id);
        dest.writeString(this.deviceFamily);
    }
}
