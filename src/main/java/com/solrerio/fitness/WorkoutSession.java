/*
 * Bundles one workout and parcels the whole tree as one flat stream. A workout is made of an id,
 * start and end times, an offset, a duration, a type, nested Step, Calorie and Distance series, an
 * optional HeartRate and a list of state changes. writeToParcel writes each nested object inline
 * by calling that object's writeToParcel. The Parcel constructor reads them back by calling each
 * class's Parcel constructor in the same order, so every nested layout must match exactly. The
 * heart rate is preceded by a presence byte, and the type travels as its enum ordinal.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One workout recorded by the watch; times are in seconds since the epoch. The heart rate is optional.
 */
public final class WorkoutSession implements Parcelable {
    public final int mId;
    public final int mStarttime;
    public final int mEndtime;
    public final int mTimezoneOffsetInSecond;
    public final int mDuration;
    public final WorkoutType mType;
    public final Step mStep;
    public final Calorie mCalorie;
    public final Distance mDistance;
    public final HeartRate mHeartrate;
    public final ArrayList<WorkoutStateChange> mStateChanges;

    public WorkoutSession(int id, int starttime, int endtime, int timezoneOffsetInSecond, int duration, WorkoutType type, Step step, Calorie calorie, Distance distance, HeartRate heartrate, ArrayList<WorkoutStateChange> stateChanges) {
        this.mId = id;
        this.mStarttime = starttime;
        this.mEndtime = endtime;
        this.mTimezoneOffsetInSecond = timezoneOffsetInSecond;
        this.mDuration = duration;
        this.mType = type;
        this.mStep = step;
        this.mCalorie = calorie;
        this.mDistance = distance;
        this.mHeartrate = heartrate;
        this.mStateChanges = stateChanges;
    }

    public WorkoutSession(Parcel in) {
        mId = in.readInt();
        mStarttime = in.readInt();
        mEndtime = in.readInt();
        mTimezoneOffsetInSecond = in.readInt();
        mDuration = in.readInt();
        // The type arrives as an index into WorkoutType.values(), so reordering or inserting enum
        // constants changes what a stored parcel means. With the current order, 2 is CYCLING. An
        // index out of range throws ArrayIndexOutOfBoundsException.
        mType = WorkoutType.values()[in.readInt()];
        // Step, Calorie and Distance are read in exactly this order with no markers between them,
        // matching writeToParcel. Each constructor consumes only its own fields.
        mStep = new Step(in);
        mCalorie = new Calorie(in);
        mDistance = new Distance(in);
        // A 0 byte means no heart rate was written; any other value means a HeartRate parcel
        // follows.
        mHeartrate = in.readByte() == 0 ? null : new HeartRate(in);
        mStateChanges = new ArrayList<WorkoutStateChange>();
        // readList rebuilds each state change through its Parcelable CREATOR, which it finds with
        // WorkoutSession's class loader.
        in.readList(mStateChanges, WorkoutSession.class.getClassLoader());
    }

    public int getId() {
        return mId;
    }

    public int getStarttime() {
        return mStarttime;
    }

    public int getEndtime() {
        return mEndtime;
    }

    public int getTimezoneOffsetInSecond() {
        return mTimezoneOffsetInSecond;
    }

    public int getDuration() {
        return mDuration;
    }

    public WorkoutType getType() {
        return mType;
    }

    public Step getStep() {
        return mStep;
    }

    public Calorie getCalorie() {
        return mCalorie;
    }

    public Distance getDistance() {
        return mDistance;
    }

    public HeartRate getHeartrate() {
        return mHeartrate;
    }

    public ArrayList<WorkoutStateChange> getStateChanges() {
        return mStateChanges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mStarttime);
        dest.writeInt(mEndtime);
        dest.writeInt(mTimezoneOffsetInSecond);
        dest.writeInt(mDuration);
        // Written as the ordinal so that the Parcel constructor can index WorkoutType.values()
        // with it.
        dest.writeInt(mType.ordinal());
        // Calling the nested writeToParcel directly, rather than writeParcelable, writes no class
        // name, so the reader must already know the types and their order, which the Parcel
        // constructor does.
        mStep.writeToParcel(dest, flags);
        mCalorie.writeToParcel(dest, flags);
        mDistance.writeToParcel(dest, flags);
        // The presence byte lets the optional heart rate be left out; without it, the reader could
        // not tell whether HeartRate fields follow.
        if (mHeartrate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            mHeartrate.writeToParcel(dest, flags);
        }
        dest.writeList(mStateChanges);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WorkoutSession)) {
            return false;
        }
        WorkoutSession other = (WorkoutSession) obj;
        // mHeartrate is the only field checked for null, so two sessions that both lack a heart
        // rate compare equal. The other object fields must be non-null for this comparison to run.
        return mId == other.mId
                && mStarttime == other.mStarttime
                && mEndtime == other.mEndtime
                && mTimezoneOffsetInSecond == other.mTimezoneOffsetInSecond
                && mDuration == other.mDuration
                && mType == other.mType
                && mStep.equals(other.mStep)
                && mCalorie.equals(other.mCalorie)
                && mDistance.equals(other.mDistance)
                && (mHeartrate == null ? other.mHeartrate == null : mHeartrate.equals(other.mHeartrate))
                && mStateChanges.equals(other.mStateChanges);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + mId;
        hash = 31 * hash + mStarttime;
        hash = 31 * hash + mEndtime;
        hash = 31 * hash + mTimezoneOffsetInSecond;
        hash = 31 * hash + mDuration;
        // An enum's hashCode is its identity hash, which can differ from one run to the next,
        // unlike the ordinal written to the parcel.
        hash = 31 * hash + mType.hashCode();
        hash = 31 * hash + mStep.hashCode();
        hash = 31 * hash + mCalorie.hashCode();
        hash = 31 * hash + mDistance.hashCode();
        // A missing heart rate contributes 0, matching the null case in equals.
        hash = 31 * hash + (mHeartrate == null ? 0 : mHeartrate.hashCode());
        hash = 31 * hash + mStateChanges.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "WorkoutSession{" + "mId=" + mId + "," + "mStarttime=" + mStarttime + "," + "mEndtime=" + mEndtime + "," + "mTimezoneOffsetInSecond=" + mTimezoneOffsetInSecond + "," + "mDuration=" + mDuration + "," + "mType=" + mType + "," + "mStep=" + mStep + "," + "mCalorie=" + mCalorie + "," + "mDistance=" + mDistance + "," + "mHeartrate=" + mHeartrate + "," + "mStateChanges=" + mStateChanges + "}";
    }

    public static final Parcelable.Creator<WorkoutSession> CREATOR = new Parcelable.Creator<WorkoutSession>() {
        @Override
        public WorkoutSession createFromParcel(Parcel in) {
            return new WorkoutSession(in);
        }

        @Override
        public WorkoutSession[] newArray(int size) {
            return new WorkoutSession[size];
        }
    };
}
