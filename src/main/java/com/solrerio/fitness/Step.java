/*
 * Holds a step series as three final fields: a resolution in seconds, a list of short values and a
 * separate total. It is parcelled as int, list, int in that order. equals and hashCode cover all
 * three fields.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class Step implements android.os.Parcelable
{
    public final int mResolutionInSecond;
    public final java.util.ArrayList<java.lang.Short> mValues;
    public final int mTotal;

    /**
     * The list is kept as given, not copied, so later changes by the caller show through
     * getValues, equals and hashCode.
     */
    public Step(final int resolutionInSecond, final java.util.ArrayList<java.lang.Short> values, final int total)
    {
        super();
        mResolutionInSecond = resolutionInSecond;
        mValues = values;
        mTotal = total;
    }

    public Step(Parcel in)
    {
        super();
        mResolutionInSecond = in.readInt();
        mValues = new java.util.ArrayList<Short>();
        // Reads the shorts written by writeList back into the new list. This read must sit between
        // the two int reads to match writeToParcel.
        in.readList(mValues, Step.class.getClassLoader());
        mTotal = in.readInt();
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(final Object obj)
    {
        if(obj instanceof Step)
        {
            final Step other = (Step) obj;
            // Lists are equal only if they have the same length and equal values in the same
            // order. The total is compared on its own and is not recomputed from the values.
            return mResolutionInSecond ==  other.mResolutionInSecond && mValues.equals(other.mValues) && mTotal ==  other.mTotal;
        }
        return false;
    }

    public int getResolutionInSecond()
    {
        return mResolutionInSecond;
    }

    public int getTotal()
    {
        return mTotal;
    }

    public java.util.ArrayList<java.lang.Short> getValues()
    {
        return mValues;
    }

    public int hashCode()
    {
        int hash = 17;
        hash = 31*hash + mResolutionInSecond;
        // ArrayList hashCode depends on every element. For example, resolution 60, an empty list
        // (hash 1) and total 0 give 31*(31*(527+60)+1)+0 = 564138.
        hash = 31*hash + mValues.hashCode();
        hash = 31*hash + mTotal;
        return hash;
    }

    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Step{");
        sb.append("mResolutionInSecond=");
        sb.append(mResolutionInSecond);
        sb.append(",mValues=");
        sb.append(mValues);
        sb.append(",mTotal=");
        sb.append(mTotal);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mResolutionInSecond);
        dest.writeList(mValues);
        dest.writeInt(mTotal);
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>()
    {
        @Override
        public Step createFromParcel(final Parcel in)
        {
            return new Step(in);
        }

        @Override
        public Step[] newArray(final int size)
        {
            return new Step[size];
        }
    };
};
