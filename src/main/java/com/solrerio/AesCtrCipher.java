/*
 * Encrypts and decrypts BLE transfer payloads with AES in CTR mode without padding. It looks up
 * the session for the device's MAC address in BleSessionRegistry, then uses that session's
 * truncated key and the data for the given characteristic. encrypt and decrypt check their
 * arguments and then pass the direction to cryptData. After each successful crypt, cryptData
 * reports the number of blocks it used back to the same session.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.AesCipher;
import com.solrerio.blesdk.obfuscated.BleChannel;

import java.security.GeneralSecurityException;
import kotlin.jvm.internal.Intrinsics;

public final class AesCtrCipher {
    /**
     * CTR mode needs no padding, so the output array is as long as the input.
     */
    public static final AesCipher.CipherTransformation CIPHER_MODE = AesCipher.CipherTransformation.CTR_NO_PADDING;
    public static final AesCtrCipher INSTANCE = new AesCtrCipher();

    // Data passes through unchanged while the session has no key or no IV for the characteristic.
    public final byte[] cryptData(String macAddress, BleChannel.TransferState transferState, AesCipher.CipherOperation cipherOperation, byte[] data) {
        SecretKeyHolder session = BleSessionRegistry.INSTANCE.getSession(macAddress);
        byte[] truncatedKey = session.getTruncatedKey();
        byte[] characteristicData = session.getCharacteristicData(transferState);
        // If the key is null or empty, or the characteristic data is empty, the input array itself
        // is returned, not a copy.
        if (truncatedKey != null && truncatedKey.length != 0 && characteristicData.length != 0) {
            AesCipher aesCipher = AesCipher.instance;
            byte[] crypt;
            try {
                crypt = aesCipher.crypt(cipherOperation, CIPHER_MODE, truncatedKey, characteristicData, data);
            } catch (GeneralSecurityException e) {
                // Checked crypto failures are rethrown unchecked, so the session counter is not
                // advanced when crypt fails.
                throw new IllegalStateException(e);
            }
            // Advances the counter by the number of 16-byte blocks processed.
            session.notifyCharacteristic(transferState, (int) (float) Math.ceil((float) data.length / 16));
            return crypt;
        }
        return data;
    }

    public final byte[] encrypt(String macAddress, BleChannel.TransferState transferState, byte[] data) {
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Differs from decrypt only in the operation passed to cryptData.
        return cryptData(macAddress, transferState, AesCipher.CipherOperation.ENCRYPT, data);
    }

    public final byte[] decrypt(String macAddress, BleChannel.TransferState transferState, byte[] data) {
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        Intrinsics.checkParameterIsNotNull(data, "data");
        return cryptData(macAddress, transferState, AesCipher.CipherOperation.DECRYPT, data);
    }
}
