/*
 * Holds one sleep record as final fields: start and end times, minutes per sleep stage, a quality
 * value, an ordered list of SleepStateChange entries, a timezone offset in seconds and an optional
 * HeartRate. A session can be built directly or rebuilt from an Android Parcel. writeToParcel
 * writes the fields in the exact order the Parcel constructor reads them. equals and hashCode
 * cover every field and treat a null heart rate as a value of its own, so sessions can serve as
 * set members or map keys.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class SleepSession implements android.os.Parcelable
{
    public final int mStartTime;
    public final int mEndTime;
    public final int mAwakeMinutes;
    public final int mLightSleepMinutes;
    public final int mDeepSleepMinutes;
    public final int mNormalizedSleepQuality;
    /**
     * The list is stored as passed, without a copy. equals and hashCode call methods on it, so it
     * must not be null.
     */
    public final java.util.ArrayList<com.solrerio.fitness.SleepStateChange> mStateChanges;
    public final int mTimezoneOffsetInSecond;
    public final com.solrerio.fitness.HeartRate mHeartrate;

    public SleepSession(final int startTime, final int endTime, final int awake, final int lightSleep, final int deepSleep, final int normalizedSleepQuality, final java.util.ArrayList<com.solrerio.fitness.SleepStateChange> stateChanges, final int timezoneOffsetInSecond, final com.solrerio.fitness.HeartRate heartrate)
    {
        super();
        mStartTime = startTime;
        mEndTime = endTime;
        mAwakeMinutes = awake;
        mLightSleepMinutes = lightSleep;
        mDeepSleepMinutes = deepSleep;
        mNormalizedSleepQuality = normalizedSleepQuality;
        mStateChanges = stateChanges;
        mTimezoneOffsetInSecond = timezoneOffsetInSecond;
        mHeartrate = heartrate;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A change on one side must be
     * mirrored on the other, or later values are read from the wrong positions.
     */
    public SleepSession(Parcel in)
    {
        super();
        mStartTime = in.readInt();
        mEndTime = in.readInt();
        mAwakeMinutes = in.readInt();
        mLightSleepMinutes = in.readInt();
        mDeepSleepMinutes = in.readInt();
        mNormalizedSleepQuality = in.readInt();
        mStateChanges = new java.util.ArrayList<com.solrerio.fitness.SleepStateChange>();
        // Fills the fresh list in place. The class loader is used to resolve the Parcelable list
        // elements as they are rebuilt.
        in.readList(mStateChanges, SleepSession.class.getClassLoader());
        mTimezoneOffsetInSecond = in.readInt();
        // A presence byte comes before the heart-rate data. Any non-zero value means HeartRate
        // fields follow; zero means nothing follows and the field stays null.
        if(in.readByte() != 0)
        {
            mHeartrate = new HeartRate(in);
        }
        else
        {
            mHeartrate = null;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(final Object obj)
    {
        if(obj instanceof SleepSession)
        {
            final SleepSession other = (SleepSession) obj;
            // Heart rates match when both are null, or when this one is non-null and its equals
            // accepts the other. The state-change lists must hold equal entries in the same order.
            return mStartTime ==  other.mStartTime && mEndTime ==  other.mEndTime && mAwakeMinutes ==  other.mAwakeMinutes && mLightSleepMinutes ==  other.mLightSleepMinutes && mDeepSleepMinutes ==  other.mDeepSleepMinutes && mNormalizedSleepQuality ==  other.mNormalizedSleepQuality && mStateChanges.equals(other.mStateChanges) && mTimezoneOffsetInSecond ==  other.mTimezoneOffsetInSecond && ((null!=mHeartrate && mHeartrate.equals(other.mHeartrate)) || (null==mHeartrate) && (null==other.mHeartrate));
        }
        return false;
    }

    public int getAwakeMinutes()
    {
        return mAwakeMinutes;
    }

    public int getDeepSleepMinutes()
    {
        return mDeepSleepMinutes;
    }

    public int getEndTime()
    {
        return mEndTime;
    }

    public com.solrerio.fitness.HeartRate getHeartrate()
    {
        return mHeartrate;
    }

    public int getLightSleepMinutes()
    {
        return mLightSleepMinutes;
    }

    public int getNormalizedSleepQuality()
    {
        return mNormalizedSleepQuality;
    }

    public int getStartTime()
    {
        return mStartTime;
    }

    public java.util.ArrayList<SleepStateChange> getStateChanges()
    {
        return mStateChanges;
    }

    public int getTimezoneOffsetInSecond()
    {
        return mTimezoneOffsetInSecond;
    }

    public int hashCode()
    {
        // Folds the same nine fields that equals compares, starting from 17 and multiplying by 31
        // before each addition, so equal sessions get equal hashes. A null heart rate adds 0.
        int hash = 17;
        hash = 31*hash + mStartTime;
        hash = 31*hash + mEndTime;
        hash = 31*hash + mAwakeMinutes;
        hash = 31*hash + mLightSleepMinutes;
        hash = 31*hash + mDeepSleepMinutes;
        hash = 31*hash + mNormalizedSleepQuality;
        hash = 31*hash + mStateChanges.hashCode();
        hash = 31*hash + mTimezoneOffsetInSecond;
        hash = 31*hash + ((mHeartrate == null)?0:mHeartrate.hashCode());
        return hash;
    }

    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("SleepSession{");
        sb.append("mStartTime=");
        sb.append(mStartTime);
        sb.append(",mEndTime=");
        sb.append(mEndTime);
        sb.append(",mAwakeMinutes=");
        sb.append(mAwakeMinutes);
        sb.append(",mLightSleepMinutes=");
        sb.append(mLightSleepMinutes);
        sb.append(",mDeepSleepMinutes=");
        sb.append(mDeepSleepMinutes);
        sb.append(",mNormalizedSleepQuality=");
        sb.append(mNormalizedSleepQuality);
        sb.append(",mStateChanges=");
        sb.append(mStateChanges);
        sb.append(",mTimezoneOffsetInSecond=");
        sb.append(mTimezoneOffsetInSecond);
        sb.append(",mHeartrate=");
        sb.append(mHeartrate);
        sb.append('}');
        return sb.toString();
    }

    /**
     * This order is the wire format shared with the Parcel constructor. flags is passed on only to
     * the nested HeartRate write.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mStartTime);
        dest.writeInt(mEndTime);
        dest.writeInt(mAwakeMinutes);
        dest.writeInt(mLightSleepMinutes);
        dest.writeInt(mDeepSleepMinutes);
        dest.writeInt(mNormalizedSleepQuality);
        dest.writeList(mStateChanges);
        dest.writeInt(mTimezoneOffsetInSecond);
        if(null!=mHeartrate)
        {
            // Writes 1 as the presence marker before the HeartRate fields. The & 0xFF leaves both
            // 1 and 0 unchanged.
            dest.writeByte((byte)(1&0xFF));
            mHeartrate.writeToParcel(dest, flags);
        }
        else
        {
            dest.writeByte((byte)(0&0xFF));
        }
    }

    /**
     * Android looks up this public static field by name to rebuild sessions from a Parcel and to
     * create typed arrays.
     */
    public static final Parcelable.Creator<SleepSession> CREATOR = new Parcelable.Creator<SleepSession>()
    {
        @Override
        public SleepSession createFromParcel(final Parcel in)
        {
            return new SleepSession(in);
        }

        @Override
        public SleepSession[] newArray(final int size)
        {
            return new SleepSession[size];
        }
    };
};
