/*
 * Wraps a byte array read from the watch, together with the time it was read, and carries both
 * through a Parcel. Equality and hashing go by the array's contents rather than its identity, so
 * two separate arrays holding the same bytes and timestamp compare equal.
 */
package com.solrerio.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A raw activity file read from the watch, with the time it was read in seconds since the epoch.
 */
public final class BinaryFile implements Parcelable {
    public final byte[] mData;
    public final int mTimestamp;

    public BinaryFile(byte[] data, int timestamp) {
        // The array is kept by reference, so the caller, getData and this object all share it.
        // Writing into the array changes this object's equality and hash.
        this.mData = data;
        this.mTimestamp = timestamp;
    }

    public BinaryFile(Parcel in) {
        // createByteArray reads the length-prefixed array that writeByteArray wrote, so the
        // timestamp that follows must be read after it.
        mData = in.createByteArray();
        mTimestamp = in.readInt();
    }

    public byte[] getData() {
        return mData;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(mData);
        dest.writeInt(mTimestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BinaryFile)) {
            return false;
        }
        BinaryFile other = (BinaryFile) obj;
        return Arrays.equals(mData, other.mData)
                && mTimestamp == other.mTimestamp;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + Arrays.hashCode(mData);
        hash = 31 * hash + mTimestamp;
        return hash;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte as a signed decimal, so a large file gives a very long
        // string.
        return "BinaryFile{" + "mData=" + Arrays.toString(mData) + "," + "mTimestamp=" + mTimestamp + "}";
    }

    public static final Parcelable.Creator<BinaryFile> CREATOR = new Parcelable.Creator<BinaryFile>() {
        @Override
        public BinaryFile createFromParcel(Parcel in) {
            return new BinaryFile(in);
        }

        @Override
        public BinaryFile[] newArray(int size) {
            return new BinaryFile[size];
        }
    };
}
