/*
 * Holds the key material for an encrypted BLE link. This is a secret key, two 8-byte random
 * numbers (phone and device), and one EncryptionSession per BleChannel.TransferState. A session is
 * created the first time a state is used through getOrCreateSession, from the random numbers held
 * at that moment, with both counters at 0. setRandomNumbers should come before the first session
 * is created, or that session starts from the initial arrays. initCharacteristic pushes the
 * current numbers into a session. notifyCharacteristic advances its sub-counter, and
 * getCharacteristicData asks it for a nonce.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;

import java.util.Arrays;
import java.util.Hashtable;
import kotlin.jvm.internal.Intrinsics;

public final class SecretKeyHolder {
    public byte[] deviceRandomNumber = new byte[8];
    public byte[] phoneRandomNumber = new byte[8];
    public byte[] secretKey;
    /**
     * Hashtable is synchronized and rejects null keys with a NullPointerException.
     */
    public final Hashtable<BleChannel.TransferState, EncryptionSession> sessions = new Hashtable<>();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    public final void initCharacteristic(BleChannel.TransferState transferState) {
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        getOrCreateSession(transferState).updateRandomNumbers(this.phoneRandomNumber, this.deviceRandomNumber);
    }

    /**
     * Unlike initCharacteristic and getCharacteristicData, this never creates a session. A state
     * with no session is ignored.
     */
    public final void notifyCharacteristic(BleChannel.TransferState transferState, int i) {
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        EncryptionSession encryptionSession = this.sessions.get(transferState);
        if (encryptionSession != null) {
            encryptionSession.advanceSubCounter(i);
        }
    }

    public final void setSecretKey(byte[] bArr) {
        this.secretKey = bArr;
    }

    /**
     * Both arrays must be exactly 8 bytes long, or neither is stored. For example, lengths 8 and
     * 16 leave both old values in place. The arrays are stored by reference.
     */
    public final void setRandomNumbers(byte[] bArr, byte[] bArr2) {
        Intrinsics.checkParameterIsNotNull(bArr, "phoneRandomNumber");
        Intrinsics.checkParameterIsNotNull(bArr2, "deviceRandomNumber");
        if (bArr.length == 8 && bArr2.length == 8) {
            this.phoneRandomNumber = bArr;
            this.deviceRandomNumber = bArr2;
        }
    }

    public final byte[] getSecretKey() {
        return this.secretKey;
    }

    /**
     * Returns null when no key is set, and the stored array itself when it is 16 bytes or shorter.
     * A longer key yields a new array of its first 16 bytes; for example, a 32-byte key gives
     * bytes 0 to 15.
     */
    public final byte[] getTruncatedKey() {
        byte[] bArr = this.secretKey;
        if (bArr == null) {
            return null;
        }
        if (bArr.length <= 16) {
            return bArr;
        }
        byte[] copyOf = Arrays.copyOf(bArr, 16);
        Intrinsics.checkExpressionValueIsNotNull(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }

    public final byte[] getCharacteristicData(BleChannel.TransferState transferState) {
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        return getOrCreateSession(transferState).buildNonce();
    }

    /**
     * The put runs even when the session already exists, which simply stores the same entry again.
     */
    public final EncryptionSession getOrCreateSession(BleChannel.TransferState transferState) {
        EncryptionSession encryptionSession = this.sessions.get(transferState);
        if (encryptionSession == null) {
            encryptionSession = new EncryptionSession(transferState, this.phoneRandomNumber, this.deviceRandomNumber, 0, 0);
        }
        this.sessions.put(transferState, encryptionSession);
        return encryptionSession;
    }
}
