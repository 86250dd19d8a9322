/*
 * Holds calorie values for consecutive intervals of mResolutionInSecond seconds plus a stored
 * total, and parcels them in the order int, list, float. The caller passes the total in; it is
 * never summed from mValues, and nothing here keeps the two consistent. WorkoutSession writes and
 * reads one of these inline inside its own parcel, so this field order is also part of that
 * layout.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Calorie samples, each covering mResolutionInSecond seconds, with their stored total.
 */
public final class Calorie implements Parcelable {
    public final int mResolutionInSecond;
    public final ArrayList<Float> mValues;
    public final float mTotal;

    public Calorie(int resolutionInSecond, ArrayList<Float> values, float total) {
        this.mResolutionInSecond = resolutionInSecond;
        this.mValues = values;
        this.mTotal = total;
    }

    public Calorie(Parcel in) {
        mResolutionInSecond = in.readInt();
        mValues = new ArrayList<Float>();
        // Float elements written by writeList come back as Float through readList. The total must
        // be read after the list.
        in.readList(mValues, Calorie.class.getClassLoader());
        mTotal = in.readFloat();
    }

    public int getResolutionInSecond() {
        return mResolutionInSecond;
    }

    public ArrayList<Float> getValues() {
        return mValues;
    }

    public float getTotal() {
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
        // Written as a float to match the readFloat in the Parcel constructor.
        dest.writeFloat(mTotal);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Calorie)) {
            return false;
        }
        Calorie other = (Calorie) obj;
        return mResolutionInSecond == other.mResolutionInSecond
                && mValues.equals(other.mValues)
                && mTotal == other.mTotal;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + mResolutionInSecond;
        hash = 31 * hash + mValues.hashCode();
        // floatToIntBits hashes the total by its bit pattern; for example, 2.5f gives 0x40200000.
        hash = 31 * hash + Float.floatToIntBits(mTotal);
        return hash;
    }

    @Override
    public String toString() {
        return "Calorie{" + "mResolutionInSecond=" + mResolutionInSecond + "," + "mValues=" + mValues + "," + "mTotal=" + mTotal + "}";
    }

    public static final Parcelable.Creator<Calorie> CREATOR = new Parcelable.Creator<Calorie>() {
        @Override
        public Calorie createFromParcel(Parcel in) {
            return new Calorie(in);
        }

        @Override
        public Calorie[] newArray(int size) {
            return new Calorie[size];
        }
    };
}
