/*
 * Holds the watch-app mappings for the top, middle and bottom slots together with a timestamp, and
 * moves them across process boundaries as a Parcelable. Each slot's own hash feeds a colon-joined
 * combined hash, and that hash alone decides equality, so the timestamp never affects equals.
 * toSDKSetting turns the three slots into a single device preset item, while the companion
 * compares two possibly null settings by timestamp or by content.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.watchapp.WatchAppConfig;
import com.solrerio.blesdk.model.preset.DevicePreset;
import com.solrerio.blesdk.model.preset.DevicePresetItem;
import com.google.gson.Gson;

public final class WatchAppMappingSettings implements Parcelable {
    /**
     * Shared helpers for comparing settings objects that may be null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilds a settings object from a parcel, reading the mappings in the same order
     * writeToParcel writes them.
     */
    public static Parcelable.Creator<WatchAppMappingSettings> CREATOR = new Parcelable.Creator<WatchAppMappingSettings>() {
        @Override
        public WatchAppMappingSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WatchAppMappingSettings(parcel, null);
        }

        @Override
        public WatchAppMappingSettings[] newArray(int i) {
            return new WatchAppMappingSettings[i];
        }
    };
    public WatchAppMapping bottomAppMapping;
    public WatchAppMapping middleAppMapping;
    /**
     * Not part of getHash, so two settings that differ only here compare equal.
     */
    public final long timeStamp;
    public WatchAppMapping topAppMapping;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns first minus second with a null side counted as 0, so a positive result means
         * first is newer; for example first at 1500 and second null gives 1500, and two nulls give
         * 0.
         */
        public final long compareTimeStamp(WatchAppMappingSettings first, WatchAppMappingSettings second) {
            long otherTimeStamp = 0;
            long timeStamp = first != null ? first.getTimeStamp() : 0;
            if (second != null) {
                otherTimeStamp = second.getTimeStamp();
            }
            return timeStamp - otherTimeStamp;
        }

        public final boolean isSettingsSame(WatchAppMappingSettings first, WatchAppMappingSettings second) {
            // Exactly one null side counts as different; two nulls make areEqual return true,
            // otherwise the check falls to equals and so to the slot hashes.
            if ((first == null && second != null) || (first != null && second == null)) {
                return false;
            }
            return Intrinsics.areEqual(first, second);
        }
    }

    public WatchAppMappingSettings(Parcel parcel) {
        // Read order must match writeToParcel: timestamp, then top, middle and bottom.
        this.timeStamp = parcel.readLong();
        WatchAppMapping topMapping = (WatchAppMapping) parcel.readParcelable(WatchAppMapping.class.getClassLoader());
        // A missing mapping falls back to a slot default so no slot is null after reading: music
        // on top, none in the middle, diagnostics at the bottom.
        this.topAppMapping = topMapping == null ? new MusicWatchAppMapping() : topMapping;
        WatchAppMapping middleMapping = (WatchAppMapping) parcel.readParcelable(WatchAppMapping.class.getClassLoader());
        this.middleAppMapping = middleMapping == null ? new NoneWatchAppMapping() : middleMapping;
        WatchAppMapping bottomMapping = (WatchAppMapping) parcel.readParcelable(WatchAppMapping.class.getClassLoader());
        this.bottomAppMapping = bottomMapping == null ? new DiagnosticsWatchAppMapping() : bottomMapping;
    }

    public WatchAppMappingSettings(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    public int describeContents() {
        return 0;
    }

    public final WatchAppMapping getBottomAppMapping() {
        return this.bottomAppMapping;
    }

    /**
     * Joins the slot hashes top, middle, bottom, each followed by a colon, so slot hashes A, B and
     * C give "A:B:C:" with a trailing colon.
     */
    public final String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.topAppMapping.getHash());
        sb.append(":");
        sb.append(this.middleAppMapping.getHash());
        sb.append(":");
        sb.append(this.bottomAppMapping.getHash());
        sb.append(":");
        String hash = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(hash, "builder.toString()");
        return hash;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setBottomAppMapping(WatchAppMapping bottomAppMapping) {
        Intrinsics.checkParameterIsNotNull(bottomAppMapping, "<set-?>");
        this.bottomAppMapping = bottomAppMapping;
    }

    public final DevicePreset toSDKSetting() {
        // Builds one WatchAppConfig from the three slots in top, middle, bottom order and wraps it
        // as the preset's only item.
        return new DevicePreset(new DevicePresetItem[]{new WatchAppConfig(this.topAppMapping.toSDKSetting(), this.middleAppMapping.toSDKSetting(), this.bottomAppMapping.toSDKSetting())});
    }

    @Override
    public String toString() {
        // Serialises the fields through Gson reflection, so the text includes the timestamp as
        // well as each mapping's fields.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }

    /**
     * Write order must stay in step with the parcel constructor, which reads the same four values
     * in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.timeStamp);
        parcel.writeParcelable(this.topAppMapping, i);
        parcel.writeParcelable(this.middleAppMapping, i);
        parcel.writeParcelable(this.bottomAppMapping, i);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the combined slot hashes, ignoring timeStamp.
        return obj != null && (obj instanceof WatchAppMappingSettings) && Intrinsics.areEqual(getHash(), ((WatchAppMappingSettings) obj).getHash());
    }

    /**
     * Rejects null mappings so every slot is set; the timestamp is stored as given.
     */
    public WatchAppMappingSettings(WatchAppMapping topAppMapping, WatchAppMapping middleAppMapping, WatchAppMapping bottomAppMapping, long timeStamp) {
        Intrinsics.checkParameterIsNotNull(topAppMapping, "topAppMapping");
        Intrinsics.checkParameterIsNotNull(middleAppMapping, "middleAppMapping");
        Intrinsics.checkParameterIsNotNull(bottomAppMapping, "bottomAppMapping");
        this.topAppMapping = topAppMapping;
        this.middleAppMapping = middleAppMapping;
        this.bottomAppMapping = bottomAppMapping;
        this.timeStamp = timeStamp;
    }
}
