/*
 * Bundles a timestamp with five background images, main plus top, right, bottom and left
 * complications, so they can cross process boundaries as a Parcelable and be turned into a
 * one-item device preset for the SDK. Equality compares the five images' name:data strings
 * ignoring letter case and ignores the timestamp, while hashCode is constant so it never disagrees
 * with equals. During conversion only the main image can be read from a file; every other image is
 * Base64-decoded by BackgroundImgData. Parcel writing and reading walk the fields in the same
 * fixed order.
 */
package com.evlaria.frameworks.buttonservice.model.background;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.data.background.BackgroundImage;
import com.solrerio.blesdk.device.data.background.BackgroundImageConfig;
import com.solrerio.blesdk.model.preset.DevicePreset;
import com.solrerio.blesdk.model.preset.DevicePresetItem;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BackgroundConfig implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();
    public static final String TAG = "BackgroundConfig";
    public BackgroundImgData bottomComplicationBackground;
    public BackgroundImgData leftComplicationBackground;
    public BackgroundImgData mainBackground;
    public BackgroundImgData rightComplicationBackground;
    public final long timestamp;
    public BackgroundImgData topComplicationBackground;

    public BackgroundConfig(long timestamp, BackgroundImgData mainBackground, BackgroundImgData topComplicationBackground, BackgroundImgData rightComplicationBackground, BackgroundImgData bottomComplicationBackground, BackgroundImgData leftComplicationBackground) {
        this.timestamp = timestamp;
        this.mainBackground = mainBackground;
        this.topComplicationBackground = topComplicationBackground;
        this.rightComplicationBackground = rightComplicationBackground;
        this.bottomComplicationBackground = bottomComplicationBackground;
        this.leftComplicationBackground = leftComplicationBackground;
    }

    /**
     * Joins the five image hashes with ':' in main, top, right, bottom, left order, e.g.
     * "main_bg:QUJD:top:..."; all five images must be set, since each is dereferenced.
     */
    private final String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.mainBackground.getHash());
        sb.append(':');
        sb.append(this.topComplicationBackground.getHash());
        sb.append(':');
        sb.append(this.rightComplicationBackground.getHash());
        sb.append(':');
        sb.append(this.bottomComplicationBackground.getHash());
        sb.append(':');
        sb.append(this.leftComplicationBackground.getHash());
        return sb.toString();
    }

    /**
     * An empty imgData gives an image with no bytes. A path inside directory that also contains
     * "_bin" is read from the file. Anything else is decoded as Base64 by toSDKBackgroundImage.
     */
    private final BackgroundImage getMainBackgroundImage(String directory) {
        byte[] data;
        BackgroundImage sdkData;
        String imageData = this.mainBackground.getImgData();
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d(TAG, "imageData = " + imageData);
        // An empty string skips both file access and Base64 decoding.
        if (imageData.length() == 0) {
            return new BackgroundImage(this.mainBackground.getImgName(), new byte[0], null, 4, null);
        }
        // Only image data stored as a binary file inside the given directory is read from disk
        if (!StringsKt.contains((CharSequence) imageData, (CharSequence) directory, false)) {
            return this.mainBackground.toSDKBackgroundImage();
        }
        // Unlike the directory test above, this match ignores case: with directory "/data/bg",
        // "/data/bg/main_BIN" is read from disk but "/DATA/bg/main_bin" is decoded as Base64.
        if (!StringsKt.contains((CharSequence) imageData, (CharSequence) "_bin", true)) {
            return this.mainBackground.toSDKBackgroundImage();
        }
        try {
            // imgData is used as the file path and the whole file is read into memory.
            data = FilesKt.readBytes(new File(this.mainBackground.getImgData()));
            sdkData = new BackgroundImage(this.mainBackground.getImgName(), data, null, 4, null);
        } catch (Exception e) {
            e.printStackTrace();
            sdkData = this.mainBackground.toSDKBackgroundImage();
        }
        return sdkData;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type is never equal.
        if (other == null || !(other instanceof BackgroundConfig)) {
            return false;
        }
        // Images whose names or data differ only in letter case therefore compare equal.
        return StringsKt.equals(getHash(), ((BackgroundConfig) other).getHash(), true);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so hash-based collections put all configs in one bucket and
        // rely on equals.
        return 0;
    }

    /**
     * Only the main background may be read from directory, and only when Intrinsics.areEqual accepts its name
     * against "main_bg". The four complications always go through toSDKBackgroundImage.
     */
    public final DevicePreset toSDKBackgroundImageConfig(String directory) {
        BackgroundImage mainImage = Intrinsics.areEqual((Object) this.mainBackground.getImgName(), (Object) "main_bg") ? getMainBackgroundImage(directory) : this.mainBackground.toSDKBackgroundImage();
        // The preset holds a single BackgroundImageConfig whose images go in main, top, right,
        // bottom, left order.
        DevicePresetItem[] presetItems = new DevicePresetItem[1];
        presetItems[0] = new BackgroundImageConfig(mainImage, this.topComplicationBackground.toSDKBackgroundImage(), this.rightComplicationBackground.toSDKBackgroundImage(), this.bottomComplicationBackground.toSDKBackgroundImage(), this.leftComplicationBackground.toSDKBackgroundImage());
        return new DevicePreset(presetItems);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("timestamp: ");
        sb.append(this.timestamp);
        sb.append(", ");
        sb.append("mainBackground: ");
        // Each image prints through BackgroundImgData.toString, which shows the data length rather
        // than the data.
        sb.append(this.mainBackground);
        sb.append(", ");
        sb.append("topComplicationBackground: ");
        sb.append(this.topComplicationBackground);
        sb.append(", ");
        sb.append("rightComplicationBackground: ");
        sb.append(this.rightComplicationBackground);
        sb.append(", bottomComplicationBackground: ");
        sb.append(this.bottomComplicationBackground);
        sb.append(", ");
        sb.append("leftComplicationBackground: ");
        sb.append(this.leftComplicationBackground);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the same six values in this order, so the two must change
        // together.
        parcel.writeLong(this.timestamp);
        this.mainBackground.writeToParcel(parcel, flags);
        this.topComplicationBackground.writeToParcel(parcel, flags);
        this.rightComplicationBackground.writeToParcel(parcel, flags);
        this.bottomComplicationBackground.writeToParcel(parcel, flags);
        this.leftComplicationBackground.writeToParcel(parcel, flags);
    }

    public BackgroundConfig(Parcel parcel) {
        // Reads timestamp, then main, top, right, bottom, left, matching writeToParcel.
        this(parcel.readLong(), BackgroundImgData.CREATOR.createFromParcel(parcel), BackgroundImgData.CREATOR.createFromParcel(parcel), BackgroundImgData.CREATOR.createFromParcel(parcel), BackgroundImgData.CREATOR.createFromParcel(parcel), BackgroundImgData.CREATOR.createFromParcel(parcel));
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final class CREATOR implements Parcelable.Creator<BackgroundConfig> {
        public CREATOR() {
        }

        @Override
        public BackgroundConfig createFromParcel(Parcel parcel) {
            return new BackgroundConfig(parcel);
        }

        @Override
        public BackgroundConfig[] newArray(int size) {
            return new BackgroundConfig[size];
        }
    }
}
