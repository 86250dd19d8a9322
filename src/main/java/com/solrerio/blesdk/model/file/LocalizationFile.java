/*
 * Parses a localization file's raw bytes into a file handle, a version and a locale string, and
 * reports them as loggable JSON together with a CRC32C checksum and the byte count. The byte
 * constructor checks the length first, then decodes the header fields from fixed offsets. Only the
 * raw bytes go into a parcel. The parcel constructor reads them back and runs the same byte
 * constructor, so every derived field is rebuilt and the length rechecked.
 */
package com.solrerio.blesdk.model.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.solrerio.BleConstants;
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

public final class LocalizationFile extends JSONAbleObject implements Parcelable {
    public static final LocalizationFileCreator CREATOR = new LocalizationFileCreator(null);
    /**
     * The array is stored as passed, not copied, and getData returns this same array.
     */
    public final byte[] data;
    public final short fileHandle;
    public final String localeString;
    public final Version version;

    public static final class LocalizationFileCreator implements Parcelable.Creator<LocalizationFile> {
        public LocalizationFileCreator() {
        }

        public LocalizationFileCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public LocalizationFile createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new LocalizationFile(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public LocalizationFile[] newArray(int i) {
            return new LocalizationFile[i];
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

    public final String getLocaleString() {
        return this.localeString;
    }

    public final Version getVersion() {
        return this.version;
    }

    @Override // com.solrerio.blesdk.contract.JSONAbleObject
    public JSONObject toJSONObject() {
        // The checksum is computed over the whole array each time this runs, so its cost grows
        // with the file size.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.FILE_HANDLE, NumberConversionsKt.toJsonValue(this.fileHandle)), BleDataField.FILE_VERSION, this.version.toString()), BleDataField.LANGUAGE_CODE, this.localeString), BleDataField.FILE_CRC_C, CrcCalculator.instance.computeChecksum(this.data, CrcCalculator.CrcType.CRC32C)), BleDataField.FILE_SIZE, Integer.valueOf(this.data.length));
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // Only data is written; the handle, version and locale are derived again when the
            // parcel is read back. A null parcel writes nothing.
            parcel.writeByteArray(this.data);
        }
    }

    public LocalizationFile(byte[] bArr) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(bArr, "data");
        this.data = bArr;
        // Must run before the reads below. Without it, a short array would either throw
        // ArrayIndexOutOfBoundsException at data[2] or be silently zero-padded by copyOfRange.
        checkDataLength();
        // Bytes 0 and 1 are read little-endian; for example, 0x34 then 0x12 gives the handle
        // 0x1234.
        this.fileHandle = ByteBuffer.wrap(Arrays.copyOfRange(this.data, 0, 2)).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
        this.version = new Version(this.data[2], this.data[3]);
        // Takes bytes 12 to 16 (copyOfRange's end index 17 is exclusive) and decodes them with the
        // charset BleConstants supplies.
        this.localeString = new String(Arrays.copyOfRange(this.data, 12, 17), BleConstants.INSTANCE.getUtf8Charset());
    }

    public final void checkDataLength() throws IllegalArgumentException {
        // A 22-byte array passes. A 21-byte array throws with the message "data.size(21) is not
        // equal or larger than 22".
        if (!(this.data.length >= 22)) {
            StringBuilder sb = new StringBuilder();
            sb.append("data.size(");
            sb.append(this.data.length);
            sb.append(") is not equal or larger than ");
            sb.append(22);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public LocalizationFile(Parcel parcel) {
        this(readNonNullByteArray(parcel));
    }

    public LocalizationFile(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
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
