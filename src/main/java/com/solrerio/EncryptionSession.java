/*
 * Holds the inputs for nonces on one characteristic: both sides' random numbers, a sequence number
 * and a sub-counter. updateRandomNumbers starts or continues a sequence, advanceSubCounter moves
 * within it, and buildNonce combines them with the characteristic value.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionSession {

    static {
        new Companion(null);
    }

    public byte[] phoneRandomNumber;
    public byte[] deviceRandomNumber;
    public int sequenceNumber;
    public int subCounter;
    public final TransferState characteristicId;

    public EncryptionSession(TransferState characteristicId, byte[] phoneRandomNumber, byte[] deviceRandomNumber, int sequenceNumber, int subCounter) {
        Intrinsics.checkParameterIsNotNull(characteristicId, "characteristicId");
        Intrinsics.checkParameterIsNotNull(phoneRandomNumber, "phoneRandomNumber");
        Intrinsics.checkParameterIsNotNull(deviceRandomNumber, "deviceRandomNumber");
        this.characteristicId = characteristicId;
        this.phoneRandomNumber = phoneRandomNumber;
        this.deviceRandomNumber = deviceRandomNumber;
        this.sequenceNumber = sequenceNumber;
        this.subCounter = subCounter;
    }

    public final void advanceSubCounter(int amount) {
        // Only updateRandomNumbers resets this back to 0.
        this.subCounter += amount;
    }

    public final void updateRandomNumbers(byte[] phoneRandomNumber, byte[] deviceRandomNumber) {
        Intrinsics.checkParameterIsNotNull(phoneRandomNumber, "phoneRandomNumber");
        Intrinsics.checkParameterIsNotNull(deviceRandomNumber, "deviceRandomNumber");
        // New random numbers start a new sequence.
        if (!Arrays.equals(this.phoneRandomNumber, phoneRandomNumber)
                || !Arrays.equals(this.deviceRandomNumber, deviceRandomNumber)) {
            // Example: with unchanged arrays a sequence number of 3 becomes 4, but with a new
            // phone or device number it goes to 0 here and then to 1 below.
            this.sequenceNumber = 0;
        }
        this.phoneRandomNumber = phoneRandomNumber;
        this.deviceRandomNumber = deviceRandomNumber;
        this.sequenceNumber++;
        this.subCounter = 0;
    }

    public final byte[] buildNonce() {
        // In the head, byte 0 is the characteristic value, byte 1 stays zero and bytes 2-7 are the
        // first six phone random bytes. In the tail, byte 0 stays zero and bytes 1-7 are the first
        // seven device random bytes.
        byte[] head = new byte[8];
        byte[] tail = new byte[8];
        head[0] = this.characteristicId.getValue();
        // The phone array needs at least 6 bytes and the device array at least 7, or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(this.phoneRandomNumber, 0, head, 2, 6);
        System.arraycopy(this.deviceRandomNumber, 0, tail, 1, 7);
        // The sequence number is added into the head and the sub-counter into the tail before the
        // two halves are joined.
        ByteArrayExtensionsKt.increaseAsNumber(head, this.sequenceNumber);
        ByteArrayExtensionsKt.increaseAsNumber(tail, this.subCounter);
        return ByteArrayExtensionsKt.concatenate(head, tail);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
