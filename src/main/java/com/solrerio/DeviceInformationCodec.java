/*
 * Decodes a device information file into a DeviceInformation object through one shared INSTANCE.
 * Two parser classes both handle DeviceFileType.DEVICE_INFO: one extends BaseFileParser and the
 * other extends ChecksumFileCommand. Each routes parseData through decode to decodeDeviceInfo and
 * then parseDeviceInformation, which trims the framing bytes and passes the rest to
 * DeviceInformation.Companion.fromBytes. No request encoders exist, so getEncoders returns an
 * empty array.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceFileType;
import com.solrerio.blesdk.device.DeviceInformation;
import kotlin.jvm.internal.Intrinsics;


public final class DeviceInformationCodec extends BaseCodec<kotlin.Unit, DeviceInformation> {

    public static final class DeviceInfoFileCommand extends BaseFileParser {
        public DeviceInfoFileCommand(DeviceFileType fileType) {
            super(fileType);
        }

        public DeviceInformation decode(byte[] data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            return DeviceInformationCodec.decodeDeviceInfo(DeviceInformationCodec.INSTANCE, data);
        }

        @Override
        public Object parseData(byte[] data) {
            return decode(data);
        }
    }

    public static final class DeviceInfoVersionedFileCommand extends ChecksumFileCommand {
        public DeviceInfoVersionedFileCommand(DeviceFileType fileType) {
            super(fileType);
        }

        public DeviceInformation decode(byte[] data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            return DeviceInformationCodec.decodeDeviceInfo(DeviceInformationCodec.INSTANCE, data);
        }

        @Override
        public Object parseData(byte[] data) {
            return decode(data);
        }
    }

    public final static DeviceInformationCodec INSTANCE = new DeviceInformationCodec();
    /**
     * Both templates target DEVICE_INFO and share one decode path; they differ only in the base
     * class they extend.
     */
    public final static VersionedParser<DeviceInformation>[] responseTemplates = new VersionedParser[]{
        new DeviceInfoFileCommand(DeviceFileType.DEVICE_INFO),
        new DeviceInfoVersionedFileCommand(DeviceFileType.DEVICE_INFO)
    };
    public final static VersionedEncoder<kotlin.Unit>[] requests = new VersionedEncoder[0];

    /**
     * This is the static entry point the nested parsers call; it only forwards to the given
     * codec's parseDeviceInformation.
     */
    public static final DeviceInformation decodeDeviceInfo(DeviceInformationCodec codec, byte[] data) {
        return codec.parseDeviceInformation(data);
    }

    @Override
    public VersionedEncoder<kotlin.Unit>[] getEncoders() {
        return requests;
    }

    @Override
    public VersionedParser<DeviceInformation>[] getDecoders() {
        return responseTemplates;
    }

    // drops the 12-byte header and the 4-byte trailer before parsing
    public final DeviceInformation parseDeviceInformation(byte[] data) {
        // Example: a 20-byte file yields bytes 12 to 15, which is four bytes. Exactly 16 bytes
        // yields an empty array. Anything shorter makes copyOfRange throw
        // IllegalArgumentException, because the end index falls below 12.
        return DeviceInformation.Companion.fromBytes(java.util.Arrays.copyOfRange(data, 12, data.length - 4));
    }
}
