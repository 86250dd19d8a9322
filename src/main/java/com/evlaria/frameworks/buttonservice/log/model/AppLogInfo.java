/*
 * Holds the app and phone details attached to logs and moves them across Android Parcels. All
 * seven fields are final and set once, either by the constructor, which rejects nulls, or by the
 * Parcel constructor that CREATOR calls. writeToParcel writes userId, appVersion, platform,
 * platformVersion, phoneID, sdkVersion and phoneModel in that order, and the Parcel constructor
 * reads them back in the same order. Adding or moving a field therefore means changing both
 * methods.
 */
package com.evlaria.frameworks.buttonservice.log.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogInfo implements Parcelable {
    /**
     * Static CREATOR field that Android reads to rebuild AppLogInfo from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    public final String appVersion;
    public final String phoneID;
    public final String phoneModel;
    public final String platform;
    public final String platformVersion;
    public final String sdkVersion;
    public final String userId;

    public int describeContents() {
        return 0;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getPhoneID() {
        return this.phoneID;
    }

    public final String getPhoneModel() {
        return this.phoneModel;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPlatformVersion() {
        return this.platformVersion;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Parcel order is positional: the reader sees only a sequence of strings, so swapping two
        // writes here would silently swap those fields on the other side.
        parcel.writeString(this.userId);
        parcel.writeString(this.appVersion);
        parcel.writeString(this.platform);
        parcel.writeString(this.platformVersion);
        parcel.writeString(this.phoneID);
        parcel.writeString(this.sdkVersion);
        parcel.writeString(this.phoneModel);
    }

    public AppLogInfo(String userId, String appVersion, String platform, String platformVersion, String phoneID, String sdkVersion, String phoneModel) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        Intrinsics.checkParameterIsNotNull(platformVersion, "platformVersion");
        Intrinsics.checkParameterIsNotNull(phoneID, "phoneID");
        Intrinsics.checkParameterIsNotNull(sdkVersion, "sdkVersion");
        Intrinsics.checkParameterIsNotNull(phoneModel, "phoneModel");
        this.userId = userId;
        this.appVersion = appVersion;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.phoneID = phoneID;
        this.sdkVersion = sdkVersion;
        this.phoneModel = phoneModel;
    }

    public AppLogInfo(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // Empty string used wherever the parcel holds a null, so every field stays non-null.
        String str = "";
        this.userId = readString == null ? str : readString;
        String readString2 = parcel.readString();
        this.appVersion = readString2 == null ? str : readString2;
        String readString3 = parcel.readString();
        this.platform = readString3 == null ? str : readString3;
        String readString4 = parcel.readString();
        this.platformVersion = readString4 == null ? str : readString4;
        String readString5 = parcel.readString();
        this.phoneID = readString5 == null ? str : readString5;
        String readString6 = parcel.readString();
        this.sdkVersion = readString6 == null ? str : readString6;
        String readString7 = parcel.readString();
        this.phoneModel = readString7 != null ? readString7 : str;
    }

    public static final class CREATOR implements Parcelable.Creator<AppLogInfo> {
        public CREATOR() {
        }

        /**
         * Marker overload reached from the static CREATOR initializer; it only delegates to the
         * no-argument constructor.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public AppLogInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AppLogInfo(parcel);
        }

        @Override
        public AppLogInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // reading arrays.
            return new AppLogInfo[size];
        }
    }
}
