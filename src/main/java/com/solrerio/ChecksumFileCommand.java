/*
 * Base for file parsers whose format version is fixed at 2.0 and whose checksum type is CRC32C;
 * subclasses supply only the device file type.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.obfuscated.CrcCalculator;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.obfuscated.DeviceFileType;

public abstract class ChecksumFileCommand<T> extends BaseFileParser<T> {
    /**
     * Every subclass reports CRC32C unless it overrides getCrcCalculator.
     */
    public final CrcCalculator.CrcType checksumType = CrcCalculator.CrcType.CRC32C;

    public ChecksumFileCommand(DeviceFileType fileType) {
        super(fileType, new Version((byte) 2, (byte) 0));
        // fileType is already handed to the superclass constructor before this null check runs.
        Intrinsics.checkParameterIsNotNull(fileType, "fileType");
    }

    @Override
    public CrcCalculator.CrcType getCrcCalculator() {
        return this.checksumType;
    }
}
