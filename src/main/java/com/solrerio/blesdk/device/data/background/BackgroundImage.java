/*
 * Wraps an image asset file with a BackgroundPositionConfig that gives its placement, and carries
 * both through JSON and Parcel. There are two JSON forms. toJSONObject extends the base AssetFile
 * JSON with a pos entry. toJson builds a separate object holding only the CRC-based image name and
 * the position. Parcelling writes the base fields and then the position. The Parcel constructor
 * reads a string, a byte array and a position config, and fails if any of them is missing.
 */
package com.solrerio.blesdk.device.data.background;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.background.config.position.BackgroundPositionConfig;
import com.solrerio.blesdk.model.file.AssetFile;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.SdkEventLogger;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundImage extends AssetFile {

    public static final Creator CREATOR = new Creator(null);

    /**
     * Mutable through setPositionConfig, and whatever value is current at serialization time is
     * the one written.
     */
    public BackgroundPositionConfig positionConfig;

    public BackgroundImage(String str, byte[] bArr, BackgroundPositionConfig backgroundPositionConfig) {
        super(str, bArr);
        Intrinsics.checkParameterIsNotNull(str, "fileName");
        Intrinsics.checkParameterIsNotNull(bArr, "fileData");
        Intrinsics.checkParameterIsNotNull(backgroundPositionConfig, "positionConfig");
        this.positionConfig = backgroundPositionConfig;
    }

    public final BackgroundPositionConfig getPositionConfig() {
        return this.positionConfig;
    }

    public final void setPositionConfig(BackgroundPositionConfig backgroundPositionConfig) {
        Intrinsics.checkParameterIsNotNull(backgroundPositionConfig, "<set-?>");
        this.positionConfig = backgroundPositionConfig;
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Uses getCrcJsonValue as the image name rather than the file name. A JSONException is
            // logged and the possibly incomplete object is still returned.
            jSONObject.put("image_name", getCrcJsonValue()).put("pos", this.positionConfig.toJSONObject());
        } catch (JSONException e) {
            SdkEventLogger.INSTANCE.logException(e);
        }
        return jSONObject;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject put = super.toJSONObject();
        try {
            // A failure to add pos is only logged, leaving the base fields in the returned object.
            put.put("pos", this.positionConfig.toJSONObject());
        } catch (JSONException e) {
            SdkEventLogger.INSTANCE.logException(e);
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) put, "super.toJSONObject()\n   \u2026ionConfig.toJSONObject())");
        return put;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The position is written after the base fields, and only for a non-null parcel.
        if (parcel != null) {
            parcel.writeParcelable(this.positionConfig, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<BackgroundImage> {
        public Creator() {
        }

        public BackgroundImage[] createArray(int i) {
            return new BackgroundImage[i];
        }

        public BackgroundImage fromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new BackgroundImage(parcel, null);
        }

        @Override
        public BackgroundImage createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public BackgroundImage[] newArray(int i) {
            return createArray(i);
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BackgroundImage(String str, byte[] bArr, BackgroundPositionConfig backgroundPositionConfig, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 4 of the mask marks positionConfig as omitted. In that case a
        // BackgroundPositionConfig(0, 62, 0) default is used, and any other mask keeps the given
        // config.
        this(str, bArr, (i & 4) != 0 ? new BackgroundPositionConfig(0, 62, 0) : backgroundPositionConfig);
    }

    public BackgroundImage(Parcel parcel) throws IllegalArgumentException {
        // Each value read goes through requireNotNull, so a missing string, byte array or position
        // throws before the main constructor and its checks run. The position uses its own class's
        // loader.
        this(requireNotNull(parcel.readString()), requireNotNull(parcel.createByteArray()), requireNotNull((BackgroundPositionConfig) parcel.readParcelable(BackgroundPositionConfig.class.getClassLoader())));
    }

    // Fails with a NullPointerException when a value read from the parcel is missing
    private static <T> T requireNotNull(T value) {
        if (value == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return value;
    }

    public BackgroundImage(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}
