/*
 * Bundles the cloud log settings, a brand name, an endpoint base URL, an access key and a secret
 * key, into an immutable object that can cross Android Parcels. The four-string constructor
 * rejects nulls. The Parcel constructor, reached through CREATOR, reads the strings back in the
 * order writeToParcel writes them and maps any null to the empty string.
 */
package com.evlaria.frameworks.buttonservice.log.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloudLogConfig implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    public final String accessKey;
    public final String endPointBaseUrl;
    public final String logBrandName;
    public final String secretKey;

    public int describeContents() {
        return 0;
    }

    public final String getAccessKey() {
        return this.accessKey;
    }

    public final String getEndPointBaseUrl() {
        return this.endPointBaseUrl;
    }

    public final String getLogBrandName() {
        return this.logBrandName;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order must match CloudLogConfig(Parcel): brand name, endpoint, access key, secret
        // key; all four are written as plain strings.
        parcel.writeString(this.logBrandName);
        parcel.writeString(this.endPointBaseUrl);
        parcel.writeString(this.accessKey);
        parcel.writeString(this.secretKey);
    }

    public CloudLogConfig(String logBrandName, String endPointBaseUrl, String accessKey, String secretKey) {
        Intrinsics.checkParameterIsNotNull(logBrandName, "logBrandName");
        Intrinsics.checkParameterIsNotNull(endPointBaseUrl, "endPointBaseUrl");
        Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
        Intrinsics.checkParameterIsNotNull(secretKey, "secretKey");
        this.logBrandName = logBrandName;
        this.endPointBaseUrl = endPointBaseUrl;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public CloudLogConfig(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // The empty-string fallback for null reads keeps all four fields non-null.
        String str = "";
        this.logBrandName = readString == null ? str : readString;
        String readString2 = parcel.readString();
        this.endPointBaseUrl = readString2 == null ? str : readString2;
        String readString3 = parcel.readString();
        this.accessKey = readString3 == null ? str : readString3;
        String readString4 = parcel.readString();
        this.secretKey = readString4 != null ? readString4 : str;
    }

    public static final class CREATOR implements Parcelable.Creator<CloudLogConfig> {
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
        public CloudLogConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CloudLogConfig(parcel);
        }

        @Override
        public CloudLogConfig[] newArray(int size) {
            return new CloudLogConfig[size];
        }
    }
}
