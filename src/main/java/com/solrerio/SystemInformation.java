/*
 * Holds device and user details. The six-argument constructor null-checks each string, equals
 * compares all six fields, hashCode agrees with equals, and toString lists the fields; only userId
 * has a setter.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class SystemInformation {
    public String osName;
    public String osVersion;
    public String phoneModel;
    public String sdkVersion;
    public int timezoneOffset;
    public String userId;

    public SystemInformation(String osVersion, String phoneModel, String userId, int timezoneOffset, String sdkVersion, String osName) {
        Intrinsics.checkParameterIsNotNull(osVersion, "osVersion");
        Intrinsics.checkParameterIsNotNull(phoneModel, "phoneModel");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(sdkVersion, "sdkVersion");
        Intrinsics.checkParameterIsNotNull(osName, "osName");
        this.osVersion = osVersion;
        this.phoneModel = phoneModel;
        this.userId = userId;
        this.timezoneOffset = timezoneOffset;
        this.sdkVersion = sdkVersion;
        this.osName = osName;
    }

    // Bit 0x20 of defaultsMask selects the default value for osName.
    public SystemInformation(String osVersion, String phoneModel, String userId, int timezoneOffset, String sdkVersion, String osName, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // All other bits and the marker argument are ignored, so a mask containing 0x20 replaces
        // any osName passed in, even null, with "android".
        this(osVersion, phoneModel, userId, timezoneOffset, sdkVersion, (defaultsMask & 0x20) != 0 ? "android" : osName);
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getPhoneModel() {
        return this.phoneModel;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        // Rejects null, reporting the parameter as "<set-?>", so this setter cannot store a null
        // userId.
        Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
        this.userId = userId;
    }

    public final int getTimezoneOffset() {
        return this.timezoneOffset;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getOsName() {
        return this.osName;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity first, then compares each string with Intrinsics.areEqual, which treats
        // two nulls as equal, and compares timezoneOffset as an int.
        return this == obj || ((obj instanceof SystemInformation) && Intrinsics.areEqual(this.osVersion, ((SystemInformation) obj).osVersion) && Intrinsics.areEqual(this.phoneModel, ((SystemInformation) obj).phoneModel) && Intrinsics.areEqual(this.userId, ((SystemInformation) obj).userId) && this.timezoneOffset == ((SystemInformation) obj).timezoneOffset && Intrinsics.areEqual(this.sdkVersion, ((SystemInformation) obj).sdkVersion) && Intrinsics.areEqual(this.osName, ((SystemInformation) obj).osName));
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, in constructor order, so equal objects hash
        // alike; a null string contributes 0.
        int osNameHash;
        int sdkVersionHash;
        String osVersion = this.osVersion;
        int userIdHash = 0;
        int osVersionHash = osVersion != null ? osVersion.hashCode() : 0;
        String phoneModel = this.phoneModel;
        int phoneModelHash = phoneModel != null ? phoneModel.hashCode() : 0;
        String userId = this.userId;
        if (userId != null) {
            userIdHash = userId.hashCode();
        }
        int timezoneOffset = this.timezoneOffset;
        String sdkVersion = this.sdkVersion;
        if (sdkVersion != null) {
            sdkVersionHash = sdkVersion.hashCode();
            osNameHash = 0;
        } else {
            osNameHash = 0;
            sdkVersionHash = 0;
        }
        String osName = this.osName;
        if (osName != null) {
            osNameHash = osName.hashCode();
        }
        // Combines the hashes with multiplier 31; with every string hash 0 and timezoneOffset 1,
        // the result is 1 * 31 * 31 = 961.
        return (((((((((osVersionHash * 31) + phoneModelHash) * 31) + userIdHash) * 31) + timezoneOffset) * 31) + sdkVersionHash) * 31) + osNameHash;
    }

    @Override
    public String toString() {
        // Lists every field in constructor parameter order.
        return "SystemInformation(osVersion=" + this.osVersion + ", phoneModel=" + this.phoneModel + ", userId=" + this.userId + ", timezoneOffset=" + this.timezoneOffset + ", sdkVersion=" + this.sdkVersion + ", osName=" + this.osName + ")";
    }
}
