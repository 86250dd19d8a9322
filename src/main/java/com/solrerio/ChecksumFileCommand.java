package com.solrerio;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.obfuscated.CrcCalculator;
import com.solrerio.blesdk.obfuscated.FileType2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChecksumFileCommand<T> extends BaseFileParser<T> {
    /**
     * Every subclass reports CRC32C unless it overrides getCrcCalculator.
     */
    public final CrcCalculator.CrcType checksumType = CrcCalculator.CrcType.CRC32C;

    public ChecksumFileCommand(FileType2 fileType) {
        // The file version is fixed at 2.0 for all subclasses.
        super(fileType, new Version((byte) 2, (byte) 0));
        Intrinsics.checkParameterIsNotNull(fileType, "fileType");
    }

    @Override
    public CrcCalculator.CrcType getCrcCalculator() {
        return this.checksumType;
    }
}
