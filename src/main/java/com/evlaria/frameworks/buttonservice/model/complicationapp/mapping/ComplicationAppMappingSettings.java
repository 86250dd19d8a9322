/*
 * Holds one watch-face complication layout: four ComplicationAppMapping slots (top, bottom, left
 * and right) plus a timestamp. toSDKSetting packs the four slots into a single ComplicationConfig
 * inside a DevicePreset for the SDK. Equality and the Companion's isSettingsSame go through
 * getHash, so the timestamp never affects sameness, while compareTimeStamp orders settings by that
 * timestamp alone. Instances cross process boundaries as a Parcelable, so the write order and the
 * read order must stay in step, and each slot gets its own default when it is read back as null.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.data.complication.ComplicationConfig;
import com.solrerio.blesdk.model.preset.DevicePreset;
import com.solrerio.blesdk.model.preset.DevicePresetItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class ComplicationAppMappingSettings implements android.os.Parcelable {
    /**
     * Android finds this Parcelable.Creator by its field name; it is assigned once, in the static
     * block below.
     */
    public static Parcelable.Creator<ComplicationAppMappingSettings> CREATOR;
    /**
     * Written first to the parcel and read first back; compareTimeStamp uses it, but getHash
     * leaves it out.
     */
    public final long timeStamp;
    @org.jetbrains.annotations.NotNull()
    public com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping topAppMapping;
    @org.jetbrains.annotations.NotNull()
    public com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping bottomAppMapping;
    @org.jetbrains.annotations.NotNull()
    public com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping leftAppMapping;
    @org.jetbrains.annotations.NotNull()
    public com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping rightAppMapping;
    public static final com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings.Companion Companion = new Companion(null);
    
    public final long getTimeStamp() {
        return timeStamp;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final DevicePreset toSDKSetting() {
        return new DevicePreset(new DevicePresetItem[]{new ComplicationConfig(topAppMapping.toSDKSetting(),
                rightAppMapping.toSDKSetting(), bottomAppMapping.toSDKSetting(), leftAppMapping.toSDKSetting())});
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // Two settings are equal when their hash strings match, whatever their timestamps.
        if (other != null && other instanceof ComplicationAppMappingSettings) {
            return Intrinsics.areEqual(getHash(), ((ComplicationAppMappingSettings) other).getHash());
        }
        return false;
    }
    
    /**
     * Joins the four slots with colons in top, bottom, left, right order; the top and bottom parts
     * come from each mapping's own getHash.
     */
    public final java.lang.String getHash() {
        StringBuilder builder = new StringBuilder();
        builder.append(topAppMapping.getHash());
        builder.append(":");
        builder.append(bottomAppMapping.getHash());
        builder.append(":");
        builder.append(leftAppMapping);
        builder.append(":");
        builder.append(rightAppMapping);
        return builder.toString();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        // Gson writes the public fields, so the text includes the timestamp and all four slots.
        return new Gson().toJson(this);
    }
    
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int flags) {
        // The order timeStamp, top, bottom, left, right must match the Parcel constructor;
        // reordering either side misreads every later value.
        parcel.writeLong(timeStamp);
        parcel.writeParcelable(topAppMapping, flags);
        parcel.writeParcelable(bottomAppMapping, flags);
        parcel.writeParcelable(leftAppMapping, flags);
        parcel.writeParcelable(rightAppMapping, flags);
    }
    
    public ComplicationAppMappingSettings(@org.jetbrains.annotations.NotNull()
    com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping topAppMapping, @org.jetbrains.annotations.NotNull()
    com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping bottomAppMapping, @org.jetbrains.annotations.NotNull()
    com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping leftAppMapping, @org.jetbrains.annotations.NotNull()
    com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping rightAppMapping, long timeStamp) {
        super();
        this.topAppMapping = topAppMapping;
        this.bottomAppMapping = bottomAppMapping;
        this.leftAppMapping = leftAppMapping;
        this.rightAppMapping = rightAppMapping;
        this.timeStamp = timeStamp;
    }
    
    public ComplicationAppMappingSettings(android.os.Parcel parcel) {
        super();
        // Reads back in the order writeToParcel wrote: the timestamp, then top, bottom, left and
        // right.
        timeStamp = parcel.readLong();
        // Missing slots fall back to the default complication of each position
        ComplicationAppMapping top = (ComplicationAppMapping) parcel.readParcelable(ComplicationAppMapping.class
                .getClassLoader());
        if (top == null) {
            top = new CaloriesComplicationAppMapping();
        }
        topAppMapping = top;
        ComplicationAppMapping bottom = (ComplicationAppMapping) parcel.readParcelable(ComplicationAppMapping.class
                .getClassLoader());
        if (bottom == null) {
            bottom = new ActiveMinutesComplicationAppMapping();
        }
        bottomAppMapping = bottom;
        ComplicationAppMapping left = (ComplicationAppMapping) parcel.readParcelable(ComplicationAppMapping.class
                .getClassLoader());
        if (left == null) {
            left = new DateComplicationAppMapping();
        }
        leftAppMapping = left;
        ComplicationAppMapping right = (ComplicationAppMapping) parcel.readParcelable(ComplicationAppMapping.class
                .getClassLoader());
        if (right == null) {
            right = new ChanceOfRainComplicationAppMapping();
        }
        rightAppMapping = right;
    }
    
    /**
     * The marker argument is ignored; CREATOR calls this form with null.
     */
    public ComplicationAppMappingSettings(android.os.Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
    
    static {
        // createFromParcel delegates to the Parcel constructor, so restored settings get its
        // per-slot defaults.
        CREATOR = new Parcelable.Creator<ComplicationAppMappingSettings>() {
            @Override
            public ComplicationAppMappingSettings createFromParcel(Parcel parcel) {
                return new ComplicationAppMappingSettings(parcel, null);
            }

            @Override
            public ComplicationAppMappingSettings[] newArray(int size) {
                return new ComplicationAppMappingSettings[size];
            }
        };
    }
    
    public static final class Companion {
        
        
        /**
         * Returns the current timestamp minus the other one, treating a null setting as timestamp
         * 0. For example, a current value of 500 and a null other give 500, and a positive result
         * means the current setting has the larger timestamp. Differences beyond the long range
         * wrap around.
         */
        public final long compareTimeStamp(@org.jetbrains.annotations.Nullable()
        com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings currentSetting, @org.jetbrains.annotations.Nullable()
        com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings other) {
            long otherTimeStamp = 0L;
            long timeStamp;
            if (currentSetting != null) {
                timeStamp = currentSetting.getTimeStamp();
            } else {
                timeStamp = 0L;
            }
            if (other != null) {
                otherTimeStamp = other.getTimeStamp();
            }
            return timeStamp - otherTimeStamp;
        }
        
        /**
         * A null setting and a non-null one are never the same, two nulls count as the same, and
         * two non-null settings are compared through equals, that is, by hash.
         */
        public final boolean isSettingsSame(@org.jetbrains.annotations.Nullable()
        com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings settings, @org.jetbrains.annotations.Nullable()
        com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings other) {
            if (settings == null && other != null || settings != null && other == null) {
                return false;
            }
            return Intrinsics.areEqual(settings, other);
        }
        
        public Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
