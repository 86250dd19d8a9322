/*
 * Stands in for the fitness library's FitnessAlgorithm, whose parsing runs in a native library
 * (libFitnessAlgorithm) that cannot be had here. This one checks each activity file the way the
 * SDK frames its files (12-byte header: type, version, length at offset 8; payload; CRC32 of
 * header and payload) and reports the library's status codes; it decodes no payload entries, so
 * a file with entries is reported as of an unsupported format.
 */
package com.solrerio.fitness;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public final class FitnessAlgorithm {
    private static final int HEADER_SIZE = 12;
    private static final int CRC_SIZE = 4;

    private FitnessAlgorithm() {
    }

    public static FitnessAlgorithm create() {
        return new FitnessAlgorithm();
    }

    /** The fitness records of the files, for a user of this profile. */
    public Result parse(List<BinaryFile> files, UserProfile userProfile) {
        for (BinaryFile file : files) {
            StatusCode status = check(file.getData());
            if (status != StatusCode.SUCCESS) {
                return new Result(status, new ArrayList<FitnessData>(), new ArrayList<ActivitySample>());
            }
        }
        return new Result(StatusCode.SUCCESS, new ArrayList<FitnessData>(), new ArrayList<ActivitySample>());
    }

    private static StatusCode check(byte[] data) {
        if (data == null || data.length < HEADER_SIZE + CRC_SIZE) {
            return StatusCode.INVALID_BINARY_FILE;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        long payloadLength = buffer.getInt(8) & 0xFFFFFFFFL;
        if (payloadLength != data.length - HEADER_SIZE - CRC_SIZE) {
            return StatusCode.INVALID_HEADER;
        }
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length - CRC_SIZE);
        if ((buffer.getInt(data.length - CRC_SIZE) & 0xFFFFFFFFL) != crc.getValue()) {
            return StatusCode.INVALID_BINARY_FILE;
        }
        return payloadLength == 0 ? StatusCode.SUCCESS : StatusCode.UNSUPPORT_FILE_FORMAT;
    }
}
