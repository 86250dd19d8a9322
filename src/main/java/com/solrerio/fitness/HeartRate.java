/*
 * Immutable Parcelable heart-rate series: a sample resolution in seconds, the list of Short
 * readings and a stored average. The average is kept as given; nothing here derives it from the
 * list. Parceling writes the resolution, the list and the average in that order, and equals and
 * hashCode use all three.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class HeartRate implements Parcelable {

	public final int mResolutionInSecond;
	public final ArrayList<Short> mValues;
	public final short mAverage;

	public HeartRate(int resolutionInSecond, ArrayList<Short> values,
			short average) {
		super();
		this.mResolutionInSecond = resolutionInSecond;
		this.mValues = values;
		this.mAverage = average;
	}

	public int getResolutionInSecond() {
		return mResolutionInSecond;
	}

	public ArrayList<Short> getValues() {
		return mValues;
	}

	public short getAverage() {
		return mAverage;
	}

	/*
	 * Parcelable interface
	 */
	public HeartRate(Parcel in) {
		mResolutionInSecond = in.readInt();
		mValues = new ArrayList<Short>();
		in.readList(mValues, getClass().getClassLoader());
		// writeToParcel widens the short average to an int, so it is cast back here; the value
		// fits because it started as a short.
		mAverage = (short) in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mResolutionInSecond);
		dest.writeList(mValues);
		dest.writeInt(mAverage);
	}

	public static final Creator<HeartRate> CREATOR = new Creator<HeartRate>() {
		@Override
		public HeartRate createFromParcel(Parcel in) {
			return new HeartRate(in);
		}

		@Override
		public HeartRate[] newArray(int size) {
			return new HeartRate[size];
		}
	};

	/*
	 * Override Object
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HeartRate)) {
			return false;
		}
		boolean eq = false;
		HeartRate p = (HeartRate) o;
		// List equality is element-wise and order-sensitive, so the same readings in another order
		// compare unequal.
		if (mResolutionInSecond == p.mResolutionInSecond
				&& mValues.equals(p.mValues) && mAverage == p.mAverage) {
			eq = true;
		}
		return eq;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + mResolutionInSecond;
		result = 31 * result + mValues.hashCode();
		result = 31 * result + mAverage;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("HeartRate{");
		sb.append("mResolutionInSecond=").append(mResolutionInSecond)
				.append(",");
		sb.append("mValues=").append(mValues).append(",");
		sb.append("mAverage=").append(mAverage);
		sb.append("}");
		return sb.toString();
	}

}
