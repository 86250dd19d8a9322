/*
 * Pairs a SleepState with a minute index and makes the pair parcelable, value-comparable and
 * printable. The state travels as its enum ordinal and the index as an int, in that order.
 */
package com.solrerio.fitness;

import android.os.Parcel;

public final class SleepStateChange implements android.os.Parcelable
{
    public final com.solrerio.fitness.SleepState mState;
    public final int mIndexInMinute;

    public SleepStateChange(final com.solrerio.fitness.SleepState state, final int indexInMinute)
    {
        super();
        mState = state;
        mIndexInMinute = indexInMinute;
    }

    public SleepStateChange(Parcel in)
    {
        super();
        // Maps the stored ordinal back through values(), so an ordinal outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException. This read must come before the index read to match
        // writeToParcel.
        mState = SleepState.values()[in.readInt()];
        mIndexInMinute = in.readInt();
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(final Object obj)
    {
        if(obj instanceof SleepStateChange)
        {
            final SleepStateChange other = (SleepStateChange) obj;
            // Enum constants are singletons, so == compares states exactly.
            return mState ==  other.mState && mIndexInMinute ==  other.mIndexInMinute;
        }
        return false;
    }

    public int getIndexInMinute()
    {
        return mIndexInMinute;
    }

    public com.solrerio.fitness.SleepState getState()
    {
        return mState;
    }

    public int hashCode()
    {
        int hash = 17;
        // mState must be non-null here. For example, state hash h and index 5 give 31*(527+h)+5.
        hash = 31*hash + mState.hashCode();
        hash = 31*hash + mIndexInMinute;
        return hash;
    }

    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("SleepStateChange{");
        sb.append("mState=");
        sb.append(mState);
        sb.append(",mIndexInMinute=");
        sb.append(mIndexInMinute);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mState.ordinal());
        dest.writeInt(mIndexInMinute);
    }

    public static final Creator<SleepStateChange> CREATOR = new Creator<SleepStateChange>()
    {
        @Override
        public SleepStateChange createFromParcel(final Parcel in)
        {
            return new SleepStateChange(in);
        }

        @Override
        public SleepStateChange[] newArray(final int size)
        {
            return new SleepStateChange[size];
        }
    };
};
