/*
 * Parses a watch parameter file's raw bytes into a little-endian file handle and a version, and
 * reports them as loggable JSON together with a CRC32C checksum and the byte count. The byte
 * constructor validates the length before reading any header byte. A parcel holds only the raw
 * bytes. The parcel constructor feeds them back through the byte constructor, so the handle and
 * version are decoded and the length rechecked each time an instance is unparceled.
 */
package com.solrerio.blesdk.model.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.NumberConversionsKt;
import com.solrerio.blesdk.contract.JSONAbleObject;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.CrcCalculator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONObject;

public final class WatchParameterFile extends JSONAbleObject implements Parcelable {
    public static final WatchParameterFileCreator CREATOR = new WatchParameterFileCreator(null);
    /**
     * Kept as the caller's array without a copy, and getData exposes that same array. Changes to
     * it alter the checksum and size reported later, but not the handle and version already
     * decoded.
     */
    public final byte[] data;
    public final short fileHandle;
    public final Version version;

    public static final class WatchParameterFileCreator implements Parcelable.Creator<WatchParameterFile> {
        public WatchParameterFileCreator() {
        }

        public WatchParameterFileCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public WatchParameterFile createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WatchParameterFile(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public WatchParameterFile[] newArray(int i) {
            return new WatchParameterFile[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final short getFileHandle() {
        return this.fileHandle;
    }

    public final Version getWatchParameterVersion() {
        return this.version;
    }

    @Override // com.solrerio.blesdk.contract.JSONAbleObject
    public JSONObject toJSONObject() {
        // Chains putLoggable calls so that handle, version, checksum and size land in one object.
        // The CRC32C is computed over all of data on every call.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.FILE_HANDLE, NumberConversionsKt.toJsonValue(this.fileHandle)), BleDataField.FILE_VERSION, this.version.toString()), BleDataField.FILE_CRC_C, CrcCalculator.instance.computeChecksum(this.data, CrcCalculator.CrcType.CRC32C)), BleDataField.FILE_SIZE, Integer.valueOf(this.data.length));
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // Only the raw bytes are parceled; a null parcel is skipped without an error.
            parcel.writeByteArray(this.data);
        }
    }

    public WatchParameterFile(byte[] bArr) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(bArr, "data");
        this.data = bArr;
        // Runs before any index access, so a short array fails here with IllegalArgumentException
        // rather than at data[2] or with a zero-padded copy from copyOfRange.
        checkDataLength();
        // Bytes are read little-endian: 0x01 then 0x00 gives handle 1, while 0x00 then 0x01 would
        // give 256.
        this.fileHandle = ByteBuffer.wrap(Arrays.copyOfRange(this.data, 0, 2)).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
        this.version = new Version(this.data[2], this.data[3]);
    }

    public final void checkDataLength() throws IllegalArgumentException {
        // 16 bytes is the smallest size accepted. A 15-byte array throws with the message
        // "data.size(15) is not equal or larger than 16".
        if (!(this.data.length >= 16)) {
            StringBuilder sb = new StringBuilder();
            sb.append("data.size(");
            sb.append(this.data.length);
            sb.append(") is not equal or larger than ");
            sb.append(16);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public WatchParameterFile(Parcel parcel) {
        this(readNonNullByteArray(parcel));
    }

    public WatchParameterFile(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    // Reads the file bytes, failing with an NPE if the parcel holds null.
    private static byte[] readNonNullByteArray(Parcel parcel) {
        byte[] bytes = parcel.createByteArray();
        if (bytes == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return bytes;
    }
}
