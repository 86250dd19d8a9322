/*
 * Holds a run of active flags, one per interval of mResolutionInSecond seconds, together with a
 * total that the caller supplies, and carries all three through an Android Parcel. The Parcel
 * constructor reads the fields in the order writeToParcel writes them (int, list, int), and
 * CREATOR sends unparcelling to that constructor. equals and hashCode use all three fields.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Active flags, one per mResolutionInSecond seconds, with the stored count of active minutes.
 */
public final class ActiveMinute implements Parcelable {
    public final int mResolutionInSecond;
    public final ArrayList<Boolean> mValues;
    public final int mTotal;

    public ActiveMinute(int resolutionInSecond, ArrayList<Boolean> values, int total) {
        this.mResolutionInSecond = resolutionInSecond;
        // The list is kept by reference and is not copied, so later changes made through the
        // caller's list show up in getValues, equals and hashCode.
        this.mValues = values;
        this.mTotal = total;
    }

    public ActiveMinute(Parcel in) {
        mResolutionInSecond = in.readInt();
        mValues = new ArrayList<Boolean>();
        // readList appends into the empty list created just above, in the order writeList wrote
        // the values. mTotal has to be read after the list because the parcel is read strictly in
        // sequence.
        in.readList(mValues, ActiveMinute.class.getClassLoader());
        mTotal = in.readInt();
    }

    public int getResolutionInSecond() {
        return mResolutionInSecond;
    }

    public ArrayList<Boolean> getValues() {
        return mValues;
    }

    public int getTotal() {
        return mTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResolutionInSecond);
        // mTotal is not worked out from mValues here. It is written as stored, so a total that
        // disagrees with the flags survives a round trip unchanged.
        dest.writeList(mValues);
        dest.writeInt(mTotal);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ActiveMinute)) {
            return false;
        }
        ActiveMinute other = (ActiveMinute) obj;
        // List equality compares the flags element by element and in order, so the same flags in a
        // different order are not equal.
        return mResolutionInSecond == other.mResolutionInSecond
                && mValues.equals(other.mValues)
                && mTotal == other.mTotal;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + mResolutionInSecond;
        hash = 31 * hash + mValues.hashCode();
        hash = 31 * hash + mTotal;
        return hash;
    }

    @Override
    public String toString() {
        return "ActiveMinute{" + "mResolutionInSecond=" + mResolutionInSecond + "," + "mValues=" + mValues + "," + "mTotal=" + mTotal + "}";
    }

    public static final Parcelable.Creator<ActiveMinute> CREATOR = new Parcelable.Creator<ActiveMinute>() {
        @Override
        public ActiveMinute createFromParcel(Parcel in) {
            return new ActiveMinute(in);
        }

        @Override
        public ActiveMinute[] newArray(int size) {
            return new ActiveMinute[size];
        }
    };
}
