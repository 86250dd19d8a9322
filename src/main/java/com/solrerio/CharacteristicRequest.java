/*
 * Splits one byte array into outgoing packets for a characteristic and tracks how much has been
 * sent. A transfer loop alternates hasNextPacket and nextPacket. Each nextPacket advances offset,
 * which is also reported as the transferred size, until it reaches the data length.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;

import java.nio.ByteBuffer;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data written on one characteristic in packets of at most 20 bytes (the default BLE write size).
 * Each packet starts with the type code and the payload the subclass gives, then the next part of
 * the data.
 */
public abstract class CharacteristicRequest implements DataTransferProtocol {
    public static final int PACKET_SIZE = 20;

    public final byte[] data;
    public final int value;
    public final BleChannel.TransferState characteristicType;
    /**
     * Index of the next unsent byte; it starts at 0 and only grows.
     */
    public int offset;

    public CharacteristicRequest(byte[] data, int value, BleChannel.TransferState characteristicType) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(characteristicType, "characteristicId");
        this.data = data;
        this.value = value;
        this.characteristicType = characteristicType;
    }

    public abstract int getType$blesdk_productionRelease();

    public abstract byte[] getPayload();

    public final int getValue() {
        return this.value;
    }

    @Override
    public final BleChannel.TransferState getCharacteristicType() {
        return this.characteristicType;
    }

    @Override
    public final long getTotalSize() {
        return this.data.length;
    }

    @Override
    public final long getTransferredSize() {
        return this.offset;
    }

    @Override
    public final int getHeaderLength() {
        // One byte of type code plus the payload. getPayload is called again on each use, so the
        // length follows whatever the subclass returns at that moment.
        return 1 + getPayload().length;
    }

    @Override
    public final boolean hasNextPacket() {
        // Empty data gives false at once, so no packet is produced, not even one holding only the
        // header.
        return this.offset < this.data.length;
    }

    @Override
    public final byte[] nextPacket() {
        // Each packet carries 20 minus the header in data bytes. With a 3-byte payload the header
        // is 4, so a 40-byte array goes out as 16, 16 and 8 data bytes, and the last packet is 12
        // bytes long.
        int end = Math.min(this.data.length, this.offset + PACKET_SIZE - getHeaderLength());
        byte[] chunk = Arrays.copyOfRange(this.data, this.offset, end);
        this.offset = end;
        return ByteBuffer.allocate(getHeaderLength() + chunk.length)
                .put((byte) getType$blesdk_productionRelease())
                .put(getPayload())
                .put(chunk)
                .array();
    }
}
