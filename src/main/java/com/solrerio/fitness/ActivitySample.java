/*
 * Carries one activity span, made of start and end times, a time-zone offset in seconds, and step,
 * calorie, distance and active-minute totals, with Parcelable support. writeToParcel and the
 * Parcel constructor use the same seven-field order with matching types: int, int, int, int,
 * float, double, int. Reordering one side alone shifts every read that follows. equals compares
 * all seven fields, and hashCode folds the float and double fields in by their bit patterns.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * One span of activity between two times in seconds since the epoch, with its totals.
 */
public final class ActivitySample implements Parcelable {
    public final int mStartTime;
    public final int mEndTime;
    /**
     * Kept as a separate field; no method here adds it to mStartTime or mEndTime.
     */
    public final int mTimezoneOffsetInSecond;
    public final int mSteps;
    public final float mCalories;
    public final double mDistance;
    public final int mActiveMinutes;

    public ActivitySample(int startTime, int endTime, int timezoneOffsetInSecond, int steps, float calories, double distance, int activeMinutes) {
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mTimezoneOffsetInSecond = timezoneOffsetInSecond;
        this.mSteps = steps;
        this.mCalories = calories;
        this.mDistance = distance;
        this.mActiveMinutes = activeMinutes;
    }

    public ActivitySample(Parcel in) {
        mStartTime = in.readInt();
        mEndTime = in.readInt();
        mTimezoneOffsetInSecond = in.readInt();
        mSteps = in.readInt();
        // Calories travel as a 4-byte float and distance as an 8-byte double. Reading either one
        // with the other width would misalign every field after it, including mActiveMinutes.
        mCalories = in.readFloat();
        mDistance = in.readDouble();
        mActiveMinutes = in.readInt();
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getTimezoneOffsetInSecond() {
        return mTimezoneOffsetInSecond;
    }

    public int getSteps() {
        return mSteps;
    }

    public float getCalories() {
        return mCalories;
    }

    public double getDistance() {
        return mDistance;
    }

    public int getActiveMinutes() {
        return mActiveMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStartTime);
        dest.writeInt(mEndTime);
        dest.writeInt(mTimezoneOffsetInSecond);
        dest.writeInt(mSteps);
        dest.writeFloat(mCalories);
        dest.writeDouble(mDistance);
        dest.writeInt(mActiveMinutes);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ActivitySample)) {
            return false;
        }
        ActivitySample other = (ActivitySample) obj;
        // Every field takes part, so two samples covering the same span but with different totals
        // are distinct.
        return mStartTime == other.mStartTime
                && mEndTime == other.mEndTime
                && mTimezoneOffsetInSecond == other.mTimezoneOffsetInSecond
                && mSteps == other.mSteps
                && mCalories == other.mCalories
                && mDistance == other.mDistance
                && mActiveMinutes == other.mActiveMinutes;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 31 before each field is added, so field order affects the
        // result. Overflow simply wraps around in int arithmetic.
        int hash = 17;
        hash = 31 * hash + mStartTime;
        hash = 31 * hash + mEndTime;
        hash = 31 * hash + mTimezoneOffsetInSecond;
        hash = 31 * hash + mSteps;
        // floatToIntBits gives the float's bit pattern as an int, so equal calorie values always
        // add the same amount; for example, 1.0f contributes 0x3F800000.
        hash = 31 * hash + Float.floatToIntBits(mCalories);
        // Double's hashCode folds the 64-bit pattern into an int by XOR of its high and low 32-bit
        // halves.
        hash = 31 * hash + Double.valueOf(mDistance).hashCode();
        hash = 31 * hash + mActiveMinutes;
        return hash;
    }

    @Override
    public String toString() {
        return "ActivitySample{" + "mStartTime=" + mStartTime + "," + "mEndTime=" + mEndTime + "," + "mTimezoneOffsetInSecond=" + mTimezoneOffsetInSecond + "," + "mSteps=" + mSteps + "," + "mCalories=" + mCalories + "," + "mDistance=" + mDistance + "," + "mActiveMinutes=" + mActiveMinutes + "}";
    }

    public static final Parcelable.Creator<ActivitySample> CREATOR = new Parcelable.Creator<ActivitySample>() {
        @Override
        public ActivitySample createFromParcel(Parcel in) {
            return new ActivitySample(in);
        }

        @Override
        public ActivitySample[] newArray(int size) {
            return new ActivitySample[size];
        }
    };
}
