/*
 * Holds distance values for consecutive intervals of mResolutionInSecond seconds with a stored
 * double total, and parcels them as int, list, double. As in Calorie, the caller supplies the
 * total and it is not summed here. WorkoutSession embeds this parcel layout directly after the
 * Calorie one, so its field order and widths affect what the session reads next.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Distance samples in metres, each covering mResolutionInSecond seconds, with their stored total.
 */
public final class Distance implements Parcelable {
    public final int mResolutionInSecond;
    public final ArrayList<Double> mValues;
    public final double mTotal;

    public Distance(int resolutionInSecond, ArrayList<Double> values, double total) {
        this.mResolutionInSecond = resolutionInSecond;
        this.mValues = values;
        this.mTotal = total;
    }

    public Distance(Parcel in) {
        mResolutionInSecond = in.readInt();
        mValues = new ArrayList<Double>();
        in.readList(mValues, Distance.class.getClassLoader());
        // The total is read as an 8-byte double after the list. Reading a float here would shift
        // whatever the enclosing WorkoutSession parcel reads next.
        mTotal = in.readDouble();
    }

    public int getResolutionInSecond() {
        return mResolutionInSecond;
    }

    public ArrayList<Double> getValues() {
        return mValues;
    }

    public double getTotal() {
        return mTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResolutionInSecond);
        dest.writeList(mValues);
        dest.writeDouble(mTotal);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Distance)) {
            return false;
        }
        Distance other = (Distance) obj;
        // List equality compares the Double elements in order using Double.equals.
        return mResolutionInSecond == other.mResolutionInSecond
                && mValues.equals(other.mValues)
                && mTotal == other.mTotal;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + mResolutionInSecond;
        hash = 31 * hash + mValues.hashCode();
        // Double.valueOf(...).hashCode folds the 64-bit pattern of the total into an int, the same
        // as Double.hashCode(double).
        hash = 31 * hash + Double.valueOf(mTotal).hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Distance{" + "mResolutionInSecond=" + mResolutionInSecond + "," + "mValues=" + mValues + "," + "mTotal=" + mTotal + "}";
    }

    public static final Parcelable.Creator<Distance> CREATOR = new Parcelable.Creator<Distance>() {
        @Override
        public Distance createFromParcel(Parcel in) {
            return new Distance(in);
        }

        @Override
        public Distance[] newArray(int size) {
            return new Distance[size];
        }
    };
}
