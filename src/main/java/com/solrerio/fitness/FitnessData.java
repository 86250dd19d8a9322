/*
 * Immutable Parcelable snapshot of one time window of fitness readings: start and end times, a
 * timezone offset, step, calorie and distance totals, lists of sleep, workout, resting and goal
 * records, and optional active-minute and heart-rate parts. The Parcel constructor and
 * writeToParcel must read and write fields in exactly the same order, because a Parcel carries no
 * field names. CREATOR routes unparceling through that constructor. A presence byte precedes each
 * of the two optional parts, but not the three totals. equals and hashCode cover every field and
 * treat two absent optional parts as equal.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FitnessData implements Parcelable {

	public final int mStartTime;
	public final int mEndTime;
	public final int mTimezoneOffsetInSecond;

	/**
	 * mStep, mCalorie and mDistance are written without a presence byte, so they must be non-null
	 * before writeToParcel or hashCode is called.
	 */
	public final Step mStep;
	public final Calorie mCalorie;
	public final Distance mDistance;
	public final ArrayList<SleepSession> mSleeps;
	public final ArrayList<WorkoutSession> mWorkouts;
	/**
	 * May be null; the parcel format, equals and hashCode each handle its absence explicitly.
	 */
	public final ActiveMinute mActiveMinute;
	public final ArrayList<Resting> mResting;
	public final HeartRate mHeartrate;
	public final ArrayList<GoalTracking> mGoals;

	/**
	 * The lists and parts are stored by reference, so later changes the caller makes to them show
	 * through the getters and through equals.
	 */
	public FitnessData(int startTime, int endTime,
			int timezoneOffsetInSecond, Step step, Calorie calorie,
			Distance distance, ArrayList<SleepSession> sleeps,
			ArrayList<WorkoutSession> workouts, ActiveMinute activeMinute,
			ArrayList<Resting> resting, HeartRate heartrate,
			ArrayList<GoalTracking> goals) {
		super();
		this.mStartTime = startTime;
		this.mEndTime = endTime;
		this.mTimezoneOffsetInSecond = timezoneOffsetInSecond;
		this.mStep = step;
		this.mCalorie = calorie;
		this.mDistance = distance;
		this.mSleeps = sleeps;
		this.mWorkouts = workouts;
		this.mActiveMinute = activeMinute;
		this.mResting = resting;
		this.mHeartrate = heartrate;
		this.mGoals = goals;
	}

	public int getStartTime() {
		return mStartTime;
	}

	public int getEndTime() {
		return mEndTime;
	}

	public int getTimezoneOffsetInSecond() {
		return mTimezoneOffsetInSecond;
	}

	public Step getStep() {
		return mStep;
	}

	public Calorie getCalorie() {
		return mCalorie;
	}

	public Distance getDistance() {
		return mDistance;
	}

	public ArrayList<SleepSession> getSleeps() {
		return mSleeps;
	}

	public ArrayList<WorkoutSession> getWorkouts() {
		return mWorkouts;
	}

	public ActiveMinute getActiveMinute() {
		return mActiveMinute;
	}

	public ArrayList<Resting> getResting() {
		return mResting;
	}

	public HeartRate getHeartrate() {
		return mHeartrate;
	}

	public ArrayList<GoalTracking> getGoals() {
		return mGoals;
	}

	/*
	 * parcelable interface
	 */
	public FitnessData(Parcel in) {
		// Field order here mirrors writeToParcel step for step; inserting or reordering one read
		// shifts every later read.
		mStartTime = in.readInt();
		mEndTime = in.readInt();
		mTimezoneOffsetInSecond = in.readInt();
		mStep = new Step(in);
		mCalorie = new Calorie(in);
		mDistance = new Distance(in);
		mSleeps = new ArrayList<SleepSession>();
		// List elements are resolved with this class's loader, which must be able to load each
		// element class that writeList recorded.
		in.readList(mSleeps, getClass().getClassLoader());
		mWorkouts = new ArrayList<WorkoutSession>();
		in.readList(mWorkouts, getClass().getClassLoader());
		// A 0 byte means writeToParcel found mActiveMinute null and wrote nothing after the flag;
		// any other value means its fields follow.
		if (in.readByte() == 0) {
			mActiveMinute = null;
		} else {
			mActiveMinute = new ActiveMinute(in);
		}
		mResting = new ArrayList<Resting>();
		in.readList(mResting, getClass().getClassLoader());
		if (in.readByte() == 0) {
			mHeartrate = null;
		} else {
			mHeartrate = new HeartRate(in);
		}
		mGoals = new ArrayList<GoalTracking>();
		in.readList(mGoals, getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mStartTime);
		dest.writeInt(mEndTime);
		dest.writeInt(mTimezoneOffsetInSecond);
		mStep.writeToParcel(dest, flags);
		mCalorie.writeToParcel(dest, flags);
		mDistance.writeToParcel(dest, flags);
		dest.writeList(mSleeps);
		dest.writeList(mWorkouts);

		// The flag byte tells the reader whether an ActiveMinute body follows; mHeartrate below
		// uses the same scheme.
		if (mActiveMinute == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			mActiveMinute.writeToParcel(dest, flags);
		}

		dest.writeList(mResting);

		if (mHeartrate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			mHeartrate.writeToParcel(dest, flags);
		}

		dest.writeList(mGoals);
	}

	public static final Creator<FitnessData> CREATOR = new Creator<FitnessData>() {
		@Override
		public FitnessData createFromParcel(Parcel in) {
			return new FitnessData(in);
		}

		@Override
		public FitnessData[] newArray(int size) {
			return new FitnessData[size];
		}
	};

	/*
	 * Override Object
	 */
	@Override
	public boolean equals(Object o) {
		// instanceof also rejects null, so equals(null) returns false.
		if (!(o instanceof FitnessData)) {
			return false;
		}

		boolean eq = false;
		FitnessData p = (FitnessData) o;
		// Each optional-part clause is true when both sides are null, or when this side is
		// non-null and equals the other side. Trace for mActiveMinute: if both are null, the inner
		// OR is false, so the clause is true. If this side is null and the other is not, both
		// inner tests are true, so the clause is false.
		if (mStartTime == p.mStartTime && mEndTime == p.mEndTime
				&& mTimezoneOffsetInSecond == p.mTimezoneOffsetInSecond
				&& mStep.equals(p.mStep) && mCalorie.equals(p.mCalorie)
				&& mDistance.equals(p.mDistance)
				&& mSleeps.equals(p.mSleeps)
				&& mWorkouts.equals(p.mWorkouts)
				&& !((mActiveMinute != null || p.mActiveMinute != null) && (mActiveMinute == null || !mActiveMinute.equals(p.mActiveMinute)))
				&& mResting.equals(p.mResting)
				&& !((mHeartrate != null || p.mHeartrate != null) && (mHeartrate == null || !mHeartrate.equals(p.mHeartrate)))
				&& mGoals.equals(p.mGoals)) {
			eq = true;
		}
		return eq;

	}

	@Override
	public int hashCode() {
		// Uses the usual 17/31 combination, and int overflow simply wraps; a null optional part
		// adds 0, matching equals treating two nulls as equal.
		int result = 17;
		result = 31 * result + mStartTime;
		result = 31 * result + mEndTime;
		result = 31 * result + mTimezoneOffsetInSecond;
		result = 31 * result + mStep.hashCode();
		result = 31 * result + mCalorie.hashCode();
		result = 31 * result + mDistance.hashCode();
		result = 31 * result + mSleeps.hashCode();
		result = 31 * result + mWorkouts.hashCode();
		result = 31 * result
				+ ((mActiveMinute == null) ? 0 : mActiveMinute.hashCode());
		result = 31 * result + mResting.hashCode();
		result = 31 * result
				+ ((mHeartrate == null) ? 0 : mHeartrate.hashCode());
		result = 31 * result + mGoals.hashCode();
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FitnessData{");
		sb.append("mStartTime=").append(mStartTime).append(",");
		sb.append("mEndTime=").append(mEndTime).append(",");
		sb.append("mTimezoneOffsetInSecond=").append(mTimezoneOffsetInSecond)
				.append(",");
		sb.append("mStep=").append(mStep).append(",");
		sb.append("mCalorie=").append(mCalorie).append(",");
		sb.append("mDistance=").append(mDistance).append(",");
		sb.append("mSleeps=").append(mSleeps).append(",");
		sb.append("mWorkouts=").append(mWorkouts).append(",");
		sb.append("mActiveMinute=").append(mActiveMinute).append(",");
		sb.append("mResting=").append(mResting).append(",");
		sb.append("mHeartrate=").append(mHeartrate).append(",");
		sb.append("mGoals=").append(mGoals);
		sb.append("}");
		return sb.toString();
	}

}
