/*
 * Stream cipher: a 256-entry state is permuted from the key, then each data byte is XORed with one
 * keystream byte. Because of the XOR, crypt both encrypts and decrypts, so encrypt and decrypt
 * with the built-in key give the same result. Each call starts the keystream again, and the output
 * is a new array the same length as the input.
 */
package com.solrerio;

import android.util.Base64;

public class RC4Cipher {
    public static byte[] getDefaultKey() {
        // The key is decoded from the embedded Base64 string on every call, returning a new byte
        // array.
        return Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", 0);
    }

    public static byte[] encrypt(byte[] data) {
        return crypt(data, getDefaultKey());
    }

    public static byte[] crypt(byte[] data, byte[] key) {
        int[] state = new int[256];
        int[] keyBytes = new int[256];
        int length = key.length;
        // An empty key or one over 256 bytes throws IllegalArgumentException before any work is
        // done.
        if (length <= 0 || length > 256) {
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");
        }
        for (int i = 0; i < 256; i++) {
            state[i] = i;
            // A key shorter than 256 bytes is repeated cyclically. Java bytes are signed, so these
            // entries may be negative.
            keyBytes[i] = key[i % length];
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // Masking with 255 keeps j between 0 and 255 even for negative key bytes. In two's
            // complement, (a + b) & 255 equals (a + (b & 255)) & 255.
            j = ((j + state[i]) + keyBytes[i]) & 255;
            int temp = state[i];
            state[i] = state[j];
            state[j] = temp;
        }
        byte[] output = new byte[data.length];
        int x = 0;
        j = 0;
        for (int i = 0; i < data.length; i++) {
            x = (x + 1) & 255;
            j = (j + state[x]) & 255;
            int temp = state[x];
            state[x] = state[j];
            state[j] = temp;
            // The keystream byte is the state entry at the sum of the two just-swapped entries,
            // taken modulo 256.
            output[i] = (byte) (data[i] ^ state[(state[x] + state[j]) & 255]);
        }
        return output;
    }

    public static byte[] decrypt(byte[] data) {
        return decryptWithKey(data, getDefaultKey());
    }

    public static byte[] decryptWithKey(byte[] data, byte[] key) {
        return crypt(data, key);
    }
}
