/*
 * Immutable Parcelable record of a single goal entry: a start time, a timezone offset and a
 * one-byte goal id. It parcels as int, int, byte in that order and is rebuilt by the Parcel
 * constructor through CREATOR. It compares and hashes on all three fields.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoalTracking implements Parcelable {

	public final int mStartTime;
	public final int mTimezoneOffsetInSecond;
	public final byte mGoalId;

	public GoalTracking(int startTime, int timezoneOffsetInSecond, byte goalId) {
		super();
		this.mStartTime = startTime;
		this.mTimezoneOffsetInSecond = timezoneOffsetInSecond;
		this.mGoalId = goalId;
	}

	public int getStartTime() {
		return mStartTime;
	}

	public int getTimezoneOffsetInSecond() {
		return mTimezoneOffsetInSecond;
	}

	public byte getGoalId() {
		return mGoalId;
	}

	/*
	 * Parcelable interface
	 */
	public GoalTracking(Parcel in) {
		// Reads in the same order writeToParcel writes: start time, offset, then the single id
		// byte.
		mStartTime = in.readInt();
		mTimezoneOffsetInSecond = in.readInt();
		mGoalId = in.readByte();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mStartTime);
		dest.writeInt(mTimezoneOffsetInSecond);
		dest.writeByte(mGoalId);
	}

	public static final Creator<GoalTracking> CREATOR = new Creator<GoalTracking>() {
		@Override
		public GoalTracking createFromParcel(Parcel in) {
			return new GoalTracking(in);
		}

		@Override
		public GoalTracking[] newArray(int size) {
			return new GoalTracking[size];
		}
	};

	/*
	 * Override Object
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GoalTracking)) {
			return false;
		}

		boolean eq = false;
		GoalTracking p = (GoalTracking) o;
		// All three fields are primitives, so == comparison is enough.
		if (mStartTime == p.mStartTime
				&& mTimezoneOffsetInSecond == p.mTimezoneOffsetInSecond
				&& mGoalId == p.mGoalId) {
			eq = true;
		}

		return eq;
	}

	@Override
	public int hashCode() {
		// mGoalId is widened to int with its sign, so a negative id lowers the sum; equal objects
		// still get equal hashes.
		int result = 17;
		result = 31 * result + mStartTime;
		result = 31 * result + mTimezoneOffsetInSecond;
		result = 31 * result + mGoalId;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GoalTracking{");
		sb.append("mStartTime=").append(mStartTime).append(",");
		sb.append("mTimezoneOffsetInSecond=").append(mTimezoneOffsetInSecond)
				.append(",");
		sb.append("mGoalId=").append(mGoalId);
		sb.append("}");
		return sb.toString();
	}

}
