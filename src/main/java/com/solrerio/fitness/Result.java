/*
 * Immutable Parcelable wrapper that returns a StatusCode together with lists of FitnessData and
 * ActivitySample. The status crosses the parcel as its enum ordinal and the lists go through
 * writeList. Unparceling a Result therefore also rebuilds each nested FitnessData through its own
 * CREATOR. equals and hashCode combine all three fields.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Result implements Parcelable {

	public final StatusCode mStatus;
	public final ArrayList<FitnessData> mFitnessData;
	public final ArrayList<ActivitySample> mActivitySamples;

	public Result(StatusCode status, ArrayList<FitnessData> fitnessData,
			ArrayList<ActivitySample> activitySamples) {
		super();
		this.mStatus = status;
		this.mFitnessData = fitnessData;
		this.mActivitySamples = activitySamples;
	}

	public StatusCode getStatus() {
		return mStatus;
	}

	public ArrayList<FitnessData> getFitnessData() {
		return mFitnessData;
	}

	public ArrayList<ActivitySample> getActivitySamples() {
		return mActivitySamples;
	}

	/*
	 * Parcelable interface
	 */
	public Result(Parcel in) {
		// values()[ordinal] ties the parcel format to the declaration order of StatusCode; an
		// index outside its range throws ArrayIndexOutOfBoundsException.
		mStatus = StatusCode.values()[in.readInt()];
		mFitnessData = new ArrayList<FitnessData>();
		// Lists are read with this class's loader so the nested element classes in this package
		// can be found.
		in.readList(mFitnessData, getClass().getClassLoader());
		mActivitySamples = new ArrayList<ActivitySample>();
		in.readList(mActivitySamples, getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null mStatus throws here, so a Result must carry a status before it is parceled.
		dest.writeInt(mStatus.ordinal());
		dest.writeList(mFitnessData);
		dest.writeList(mActivitySamples);
	}

	public static final Creator<Result> CREATOR = new Creator<Result>() {
		@Override
		public Result createFromParcel(Parcel in) {
			return new Result(in);
		}

		@Override
		public Result[] newArray(int size) {
			return new Result[size];
		}
	};

	/*
	 * Override Object
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Result)) {
			return false;
		}
		boolean eq = false;
		Result p = (Result) o;
		// List comparison is element-wise and order-sensitive, relying on FitnessData.equals for
		// the nested data.
		if (mStatus == p.mStatus && mFitnessData.equals(p.mFitnessData)
				&& mActivitySamples.equals(p.mActivitySamples)) {
			eq = true;
		}
		return eq;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + mStatus.hashCode();
		result = 31 * result + mFitnessData.hashCode();
		result = 31 * result + mActivitySamples.hashCode();
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Result{");
		sb.append("mStatus=").append(mStatus).append(",");
		sb.append("mFitnessData=").append(mFitnessData).append(",");
		sb.append("mActivitySamples=").append(mActivitySamples);
		sb.append("}");
		return sb.toString();
	}
}
