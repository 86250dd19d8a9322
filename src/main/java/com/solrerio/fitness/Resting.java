/*
 * Immutable Parcelable record of one resting entry: a start time, a timezone offset and a single
 * byte value. Its parcel layout is int, int, byte, and equals and hashCode use all three fields.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class Resting implements Parcelable {

	public final int mStartTime;
	public final int mTimezoneOffsetInSecond;
	public final byte mValue;

	public Resting(int startTime, int timezoneOffsetInSecond, byte value) {
		super();
		this.mStartTime = startTime;
		this.mTimezoneOffsetInSecond = timezoneOffsetInSecond;
		this.mValue = value;
	}

	public int getStartTime() {
		return mStartTime;
	}

	public int getTimezoneOffsetInSecond() {
		return mTimezoneOffsetInSecond;
	}

	public byte getValue() {
		return mValue;
	}

	/*
	 * Parcelable interface
	 */
	public Resting(Parcel in) {
		// Must read in the same order writeToParcel writes; a mismatch would misalign every later
		// field in a shared parcel, such as one holding FitnessData's resting list.
		mStartTime = in.readInt();
		mTimezoneOffsetInSecond = in.readInt();
		mValue = in.readByte();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mStartTime);
		dest.writeInt(mTimezoneOffsetInSecond);
		// The value is a signed byte, so it round-trips only within -128 to 127.
		dest.writeByte(mValue);
	}

	public static final Creator<Resting> CREATOR = new Creator<Resting>() {
		@Override
		public Resting createFromParcel(Parcel in) {
			return new Resting(in);
		}

		@Override
		public Resting[] newArray(int size) {
			return new Resting[size];
		}
	};

	/*
	 * Override Object
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Resting)) {
			return false;
		}

		boolean eq = false;
		Resting p = (Resting) o;
		if (mStartTime == p.mStartTime
				&& mTimezoneOffsetInSecond == p.mTimezoneOffsetInSecond
				&& mValue == p.mValue) {
			eq = true;
		}

		return eq;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + mStartTime;
		result = 31 * result + mTimezoneOffsetInSecond;
		// The byte is sign-extended before adding; for example, an mValue of -1 adds -1, not 255.
		result = 31 * result + mValue;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Resting{");
		sb.append("mStartTime=").append(mStartTime).append(",");
		sb.append("mTimezoneOffsetInSecond=").append(mTimezoneOffsetInSecond)
				.append(",");
		sb.append("mValue=").append(mValue);
		sb.append("}");
		return sb.toString();
	}

}
