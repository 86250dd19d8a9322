/*
 * Carries a second time zone as a location label plus a UTC offset in minutes. Both values go into
 * the SDK TimeZoneTwoComplicationDataConfig and into the hash, and they are written to the parcel
 * after the superclass's own data.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

import com.solrerio.blesdk.device.data.complication.TimeZoneTwoComplication;
import com.solrerio.blesdk.model.complication.config.data.TimeZoneTwoComplicationDataConfig;

public final class SecondTimezoneComplicationAppMapping extends ComplicationAppMapping {
    public java.lang.String location;
    public int utcOffsetInMinutes;
    
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int flags) {
        // The superclass writes first so that super(parcel) in the Parcel constructor consumes its
        // part before location and then the offset are read.
        super.writeToParcel(parcel, flags);
        parcel.writeString(location);
        parcel.writeInt(utcOffsetInMinutes);
    }
    
    @java.lang.Override()
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new TimeZoneTwoComplication(new TimeZoneTwoComplicationDataConfig(location, utcOffsetInMinutes));
    }
    
    @java.lang.Override()
    public java.lang.String getHash() {
        // The hash includes the slot's data, so two second time zones differ when either the
        // location or the offset differs; location "Paris" with offset 60 gives the type string
        // followed by ":Paris:60".
        StringBuilder builder = new StringBuilder();
        builder.append(getMType());
        builder.append(":");
        builder.append(location);
        builder.append(":");
        builder.append(utcOffsetInMinutes);
        return builder.toString();
    }
    
    public SecondTimezoneComplicationAppMapping(@org.jetbrains.annotations.NotNull()
    java.lang.String location, int utcOffsetInMinutes) {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getTIMEZONE_2_TYPE());
        this.location = location;
        this.utcOffsetInMinutes = utcOffsetInMinutes;
    }
    
    public SecondTimezoneComplicationAppMapping(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel) {
        super(parcel);
        String readLocation = parcel.readString();
        // A null string from the parcel becomes empty, so location stays non-null for the SDK
        // config and the hash.
        if (readLocation == null) {
            readLocation = "";
        }
        location = readLocation;
        utcOffsetInMinutes = parcel.readInt();
    }
}
