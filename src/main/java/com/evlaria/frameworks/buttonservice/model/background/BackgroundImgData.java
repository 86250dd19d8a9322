/*
 * Holds an image name and its data string, which is Base64 or, for BackgroundConfig's main image,
 * a file path, and converts it to an SDK BackgroundImage by Base64 decoding. Its name:data hash
 * drives BackgroundConfig equality, and it travels through a Parcel as two strings.
 */
package com.evlaria.frameworks.buttonservice.model.background;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.solrerio.blesdk.device.data.background.BackgroundImage;
import com.evlaria.frameworks.common.log.MFLogger;

public final class BackgroundImgData implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();
    public static final String TAG;
    public String imgData;
    public String imgName;

    static {
        TAG = BackgroundImgData.class.getSimpleName();
    }

    public BackgroundImgData(String imgName, String imgData) {
        this.imgName = imgName;
        this.imgData = imgData;
    }

    /**
     * Name "top" and data "QUJD" give "top:QUJD"; a null field appears as "null".
     */
    public final String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.imgName);
        sb.append(':');
        sb.append(this.imgData);
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    public final String getImgData() {
        return this.imgData;
    }

    public final String getImgName() {
        return this.imgName;
    }

    public final void setImgData(String str) {
        this.imgData = str;
    }

    public final void setImgName(String str) {
        this.imgName = str;
    }

    public final BackgroundImage toSDKBackgroundImage() {
        byte[] byteData;
        try {
            // Flag 0 is Base64.DEFAULT; a decode failure is logged and replaced by an empty array,
            // so this method returns an image rather than throwing.
            byteData = Base64.decode(this.imgData, 0);
        } catch (Exception ex) {
            MFLogger.e(TAG, ".toSDKBackgroundImage(), ex: " + ex);
            byteData = new byte[0];
        }
        return new BackgroundImage(this.imgName, byteData, null, 4, null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("imgName: ");
        sb.append(this.imgName);
        sb.append(", ");
        sb.append("imgData: ");
        // Only the data length is printed, e.g. "BASE64_DATA_SIZE_4" for "QUJD", keeping image
        // data out of logs.
        sb.append("BASE64_DATA_SIZE_");
        sb.append(this.imgData.length());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Name then data, the order the Parcel constructor reads them.
        parcel.writeString(this.imgName);
        parcel.writeString(this.imgData);
    }

    public BackgroundImgData(Parcel parcel) {
        String readString = parcel.readString();
        String str = "";
        // Null strings come back as "", so a null name written out returns as "" and its hash
        // changes from "null:..." to ":...".
        if (readString == null) {
            readString = str;
        }
        this.imgName = readString;
        String dataString = parcel.readString();
        if (dataString != null) {
            str = dataString;
        }
        this.imgData = str;
    }

    public static final class CREATOR implements Parcelable.Creator<BackgroundImgData> {
        public CREATOR() {
        }

        @Override
        public BackgroundImgData createFromParcel(Parcel parcel) {
            return new BackgroundImgData(parcel);
        }

        @Override
        public BackgroundImgData[] newArray(int size) {
            return new BackgroundImgData[size];
        }
    }
}
