/*
 * Immutable Parcelable entry pairing an InformationCode with when it occurred: an int timestamp, a
 * millisecond part and a timezone offset in minutes. The code crosses the parcel as its enum
 * ordinal, and the two short fields travel as ints. Equality and hashing use all four fields.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class InfomationCodeEntry implements Parcelable {

	public final InformationCode mCode;
	public final int mTimestamp;
	public final short mMillisec;
	public final short mTzOffsetInMinute;

	public InfomationCodeEntry(InformationCode code, int timestamp,
			short millisec, short tzOffsetInMinute) {
		super();
		this.mCode = code;
		this.mTimestamp = timestamp;
		this.mMillisec = millisec;
		this.mTzOffsetInMinute = tzOffsetInMinute;
	}

	public InformationCode getCode() {
		return mCode;
	}

	public int getTimestamp() {
		return mTimestamp;
	}

	public short getMillisec() {
		return mMillisec;
	}

	public short getTzOffsetInMinute() {
		return mTzOffsetInMinute;
	}

	/*
	 * Parcelable
	 */
	public InfomationCodeEntry(Parcel in) {
		// The ordinal indexes into values(), so reordering or inserting InformationCode constants
		// changes what already-parceled data decodes to. An ordinal outside the array throws
		// ArrayIndexOutOfBoundsException.
		mCode = InformationCode.values()[in.readInt()];
		mTimestamp = in.readInt();
		// Both shorts were widened to int on write, and the casts restore them; for example, an
		// offset of -300 minutes round-trips as -300.
		mMillisec = (short) in.readInt();
		mTzOffsetInMinute = (short) in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mCode.ordinal());
		dest.writeInt(mTimestamp);
		dest.writeInt(mMillisec);
		dest.writeInt(mTzOffsetInMinute);
	}

	public static final Creator<InfomationCodeEntry> CREATOR = new Creator<InfomationCodeEntry>() {
		@Override
		public InfomationCodeEntry createFromParcel(Parcel in) {
			return new InfomationCodeEntry(in);
		}

		@Override
		public InfomationCodeEntry[] newArray(int size) {
			return new InfomationCodeEntry[size];
		}
	};

	/*
	 * Override Object
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof InfomationCodeEntry)) {
			return false;
		}
		boolean eq = false;
		InfomationCodeEntry p = (InfomationCodeEntry) o;

		if (mCode == p.mCode && mTimestamp == p.mTimestamp
				&& mMillisec == p.mMillisec
				&& mTzOffsetInMinute == p.mTzOffsetInMinute) {
			eq = true;
		}

		return eq;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Enum hashCode is identity-based, so this value can differ between process runs. It stays
		// consistent with equals, which compares codes by identity.
		result = 31 * result + mCode.hashCode();
		result = 31 * result + mTimestamp;
		result = 31 * result + mMillisec;
		result = 31 * result + mTzOffsetInMinute;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("InfomationCodeEntry{");
		sb.append("mCode=").append(mCode).append(",");
		sb.append("mTimestamp=").append(mTimestamp).append(",");
		sb.append("mMillisec=").append(mMillisec).append(",");
		sb.append("mTzOffsetInMinute=").append(mTzOffsetInMinute);
		sb.append("}");
		return sb.toString();
	}

}
