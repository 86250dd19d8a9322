/*
 * Parcelable holder for an entry list, a tag list, a record array, a label and a version. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the fields in the same order
 * writeToParcel writes them.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint({"BanParcelableUsage"})
public final class DataBundle implements Parcelable {
    public static final Parcelable.Creator<DataBundle> CREATOR = new Parcelable.Creator<DataBundle>() {
        @Override
        public DataBundle createFromParcel(Parcel parcel) {
            return new DataBundle(parcel);
        }

        @Override
        public DataBundle[] newArray(int i) {
            return new DataBundle[i];
        }
    };
    public ArrayList<BundleEntry> entries;
    public String label = null;
    public BundleRecord[] records;
    public ArrayList<String> tags;
    public int version;

    public DataBundle() {
    }

    // Reads entries, tags, records, label and version in that order; this must match writeToParcel
    // exactly, or every field after the first mismatch is read wrongly.
    public DataBundle(Parcel parcel) {
        this.entries = parcel.createTypedArrayList(BundleEntry.CREATOR);
        this.tags = parcel.createStringArrayList();
        this.records = (BundleRecord[]) parcel.createTypedArray(BundleRecord.CREATOR);
        this.label = parcel.readString();
        this.version = parcel.readInt();
    }

    // 0 declares that the parcelled contents hold no file descriptors.
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.entries);
        parcel.writeStringList(this.tags);
        parcel.writeTypedArray(this.records, i);
        parcel.writeString(this.label);
        parcel.writeInt(this.version);
    }
}
