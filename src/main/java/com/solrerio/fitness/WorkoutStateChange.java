/*
 * Pairs a WorkoutState with an offset in seconds and parcels the pair as two ints, with the state
 * written as its enum ordinal. WorkoutSession keeps a list of these and rebuilds them through
 * CREATOR when it reads its own parcel.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * A workout's change of state, at an offset in seconds from the session start.
 */
public final class WorkoutStateChange implements Parcelable {
    public final WorkoutState mState;
    public final int mIndexInSecond;

    public WorkoutStateChange(WorkoutState state, int indexInSecond) {
        this.mState = state;
        this.mIndexInSecond = indexInSecond;
    }

    public WorkoutStateChange(Parcel in) {
        // The ordinal indexes WorkoutState.values(); with the current order, 0 is START and 3 is
        // RESUME. Reordering the enum therefore changes what earlier parcels decode to, and an
        // index out of range throws.
        mState = WorkoutState.values()[in.readInt()];
        mIndexInSecond = in.readInt();
    }

    public WorkoutState getState() {
        return mState;
    }

    public int getIndexInSecond() {
        return mIndexInSecond;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written first, matching the read order in the Parcel constructor.
        dest.writeInt(mState.ordinal());
        dest.writeInt(mIndexInSecond);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WorkoutStateChange)) {
            return false;
        }
        WorkoutStateChange other = (WorkoutStateChange) obj;
        return mState == other.mState
                && mIndexInSecond == other.mIndexInSecond;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // An enum's hashCode is identity-based, so this hash stays stable only within one process,
        // while equals compares the constants with ==.
        hash = 31 * hash + mState.hashCode();
        hash = 31 * hash + mIndexInSecond;
        return hash;
    }

    @Override
    public String toString() {
        return "WorkoutStateChange{" + "mState=" + mState + "," + "mIndexInSecond=" + mIndexInSecond + "}";
    }

    public static final Parcelable.Creator<WorkoutStateChange> CREATOR = new Parcelable.Creator<WorkoutStateChange>() {
        @Override
        public WorkoutStateChange createFromParcel(Parcel in) {
            return new WorkoutStateChange(in);
        }

        @Override
        public WorkoutStateChange[] newArray(int size) {
            return new WorkoutStateChange[size];
        }
    };
}
