package com.evlaria.frameworks.buttonservice.model.microapp.mapping;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One link mapping for a hybrid watch, as the app hands it to the service. The type (1 for a
 * micro app on a button) is the first value in a Parcel; updatedAt tells which of two lists is
 * newer.
 */
public abstract class BLEMapping implements Parcelable {
    public static final int TYPE_MICRO_APP = 1;

    public static final Creator<BLEMapping> CREATOR = new Creator<BLEMapping>() {
        @Override
        public BLEMapping createFromParcel(Parcel in) {
            return new MicroAppMapping(in);
        }

        @Override
        public BLEMapping[] newArray(int size) {
            return new BLEMapping[size];
        }
    };

    public int mType;
    public long updatedAt;

    public BLEMapping(int type, long updatedAt) {
        this.mType = type;
        this.updatedAt = updatedAt;
    }

    public BLEMapping(Parcel in) {
        this.mType = in.readInt();
        this.updatedAt = in.readLong();
    }

    public final int getType() {
        return mType;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Tells the mapping's content apart; the time stamp is no part of it.
     */
    public abstract String getHash();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mType);
        parcel.writeLong(updatedAt);
    }

    /**
     * The same mappings in any order; two missing lists are the same, one missing list is not.
     */
    public static boolean isMappingTheSame(List<? extends BLEMapping> mappings, List<? extends BLEMapping> otherMappings) {
        if (mappings == null || otherMappings == null) {
            return mappings == otherMappings;
        }
        if (mappings.size() != otherMappings.size()) {
            return false;
        }
        return hashes(mappings).equals(hashes(otherMappings));
    }

    /**
     * Positive when the first list was changed later than the second, negative when earlier, 0
     * when at the same time. A list's time is that of its newest mapping (0 for none).
     */
    public static int compareTimeStamp(List<? extends BLEMapping> mappings, List<? extends BLEMapping> otherMappings) {
        return Long.compare(latest(mappings), latest(otherMappings));
    }

    private static List<String> hashes(List<? extends BLEMapping> mappings) {
        List<String> hashes = new ArrayList<>();
        for (BLEMapping mapping : mappings) {
            hashes.add(mapping == null ? "" : mapping.getHash());
        }
        Collections.sort(hashes);
        return hashes;
    }

    private static long latest(List<? extends BLEMapping> mappings) {
        long latest = 0;
        if (mappings != null) {
            for (BLEMapping mapping : mappings) {
                if (mapping != null && mapping.updatedAt > latest) {
                    latest = mapping.updatedAt;
                }
            }
        }
        return latest;
    }
}
