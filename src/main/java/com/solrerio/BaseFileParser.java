/*
 * Checks the framing of a binary device file and, only if it passes, hands the whole array to the
 * subclass's parseData. A file passes when its type id matches the instance's fileType, its major
 * version matches the base version, its length field matches the real payload size and its
 * trailing checksum matches one computed over the payload.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.obfuscated.CrcCalculator;
import com.solrerio.blesdk.obfuscated.FileException;
import com.solrerio.blesdk.obfuscated.DeviceFileType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFileParser<T> extends VersionedParser<T> {
    public final CrcCalculator.CrcType crcCalculator;
    public final DeviceFileType fileType;

    public BaseFileParser(DeviceFileType fileType2) {
        // Defaults the base version to Version(1, 0); the null check after this() repeats the one
        // the two-argument constructor has already made.
        this(fileType2, new Version((byte) 1, (byte) 0));
        Intrinsics.checkParameterIsNotNull(fileType2, "fileType");
    }

    @Override
    public T parse(byte[] data) throws FileException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (isValidFile(data)) {
            return parseData(data);
        }
        throw new FileException(FileException.ErrorCode.INVALID_FILE_DATA, "Invalid file.", null);
    }

    public abstract T parseData(byte[] data) throws FileException;

    public CrcCalculator.CrcType getCrcCalculator() {
        return this.crcCalculator;
    }

    // Layout: 12-byte header (type, version, payload length at offset 8), payload, 4-byte checksum.
    public boolean isValidFile(byte[] fileData) {
        Intrinsics.checkParameterIsNotNull(fileData, "fileData");
        // Anything shorter than header plus checksum, 16 bytes, cannot be a file, even with an
        // empty payload.
        if (fileData.length < 12 + 4) {
            return false;
        }
        ByteBuffer buffer = ByteBuffer.wrap(fileData).order(ByteOrder.LITTLE_ENDIAN);
        if (this.fileType != DeviceFileType.Companion.fromShortId(buffer.getShort(0))) {
            return false;
        }
        // Only the major parts are compared, so any minor version is accepted; the declared length
        // must equal the total minus 16, e.g. 116 for a 132-byte file.
        if (new Version(fileData[2], fileData[3]).getMajor() != getBaseVersion().getMajor() || NumberConversionsKt.toUnsigned(buffer.getInt(8)) != NumberConversionsKt.toUnsigned((fileData.length - 12) - 4)) {
            return false;
        }
        long checksum = NumberConversionsKt.toUnsigned(buffer.getInt(fileData.length - 4));
        // The checksum covers the payload alone, from byte 12 up to the last 4 bytes, never the
        // header.
        byte[] payload = java.util.Arrays.copyOfRange(fileData, 12, fileData.length - 4);
        return checksum == CrcCalculator.instance.computeChecksum(payload, getCrcCalculator());
    }

    public BaseFileParser(DeviceFileType fileType2, Version version) {
        super(version);
        Intrinsics.checkParameterIsNotNull(fileType2, "fileType");
        Intrinsics.checkParameterIsNotNull(version, "baseVersion");
        this.fileType = fileType2;
        this.crcCalculator = CrcCalculator.CrcType.CRC32;
    }
}
