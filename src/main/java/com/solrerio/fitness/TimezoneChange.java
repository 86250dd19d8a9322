/*
 * Pairs a timestamp with a timezone offset in seconds as two final ints. They are parcelled in
 * that order and are compared and hashed as a pair.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimezoneChange implements android.os.Parcelable
{
    public final int mTimestamp;
    public final int mTimezoneOffsetInSecond;

    public TimezoneChange(final int timestamp, final int timezoneOffsetInSecond)
    {
        super();
        mTimestamp = timestamp;
        mTimezoneOffsetInSecond = timezoneOffsetInSecond;
    }

    /**
     * Reads the timestamp before the offset, the same order in which writeToParcel writes them.
     */
    public TimezoneChange(Parcel in)
    {
        super();
        mTimestamp = in.readInt();
        mTimezoneOffsetInSecond = in.readInt();
    }

    public int getTimestamp()
    {
        return mTimestamp;
    }

    public int getTimezoneOffsetInSecond()
    {
        return mTimezoneOffsetInSecond;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if(obj instanceof TimezoneChange)
        {
            final TimezoneChange other = (TimezoneChange) obj;
            // Both ints must match. The class is final, so the instanceof check admits only
            // TimezoneChange objects.
            return mTimestamp ==  other.mTimestamp && mTimezoneOffsetInSecond ==  other.mTimezoneOffsetInSecond;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // For example, timestamp 100 and offset 3600 give 31*17 = 527, plus 100 = 627, then 31*627
        // = 19437, plus 3600 = 23037.
        int hash = 17;
        hash = 31*hash + mTimestamp;
        hash = 31*hash + mTimezoneOffsetInSecond;
        return hash;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("TimezoneChange{");
        sb.append("mTimestamp=");
        sb.append(mTimestamp);
        sb.append(",mTimezoneOffsetInSecond=");
        sb.append(mTimezoneOffsetInSecond);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(mTimestamp);
        dest.writeInt(mTimezoneOffsetInSecond);

    }

    /**
     * Parcelable requires this field. createFromParcel hands the parcel to the reading
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TimezoneChange> CREATOR = new Parcelable.Creator<TimezoneChange>() {
        public TimezoneChange createFromParcel(Parcel in) {
            return new TimezoneChange(in);
        }

        public TimezoneChange[] newArray(int size) {
            return new TimezoneChange[size];
        }
    };
}
