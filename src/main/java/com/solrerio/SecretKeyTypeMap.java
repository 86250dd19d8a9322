/*
 * Lookup table from CryptoKeyType ordinal to the case numbers 1, 2 and 3 used by switch code; it
 * is sized to cover every constant, and constants not set below keep 0.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.CryptoKeyType;

public final class SecretKeyTypeMap {
    // Maps CryptoKeyType ordinals to switch case labels.
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$CryptoKeyType = new int[CryptoKeyType.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$CryptoKeyType[CryptoKeyType.SIXTEEN_BYTES_LSB_ECDH_SHARED_SECRET_KEY.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$CryptoKeyType[CryptoKeyType.PRE_SHARED_KEY.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$CryptoKeyType[CryptoKeyType.SIXTEEN_BYTES_MSB_ECDH_SHARED_SECRET_KEY.ordinal()] = 3;
    }
}
