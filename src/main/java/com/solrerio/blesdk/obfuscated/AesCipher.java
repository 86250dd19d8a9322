/*
 * Encrypts and decrypts with AES through javax.crypto and makes random 256-bit AES keys. encrypt
 * and decrypt only fix the direction and hand everything to crypt. crypt builds the key, gets a
 * Cipher for the chosen transformation, sets it up with the IV and finishes in one doFinal call.
 * Each call gets its own Cipher, so nothing is kept between calls.
 */
package com.solrerio.blesdk.obfuscated;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static final AesCipher instance = new AesCipher();

    /**
     * The mode value goes straight to Cipher.init, where 1 and 2 are the values of
     * Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
     */
    public enum CipherOperation {
        ENCRYPT(1),
        DECRYPT(2);
        
        public final int mode;

        CipherOperation(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return this.mode;
        }
    }

    /**
     * CBC with PKCS5 padding pads to the next 16-byte block: 20 bytes in gives 32 out, and 32 in
     * gives 48. CBC without padding needs input that is a multiple of 16 bytes, or doFinal throws
     * IllegalBlockSizeException. CTR output is as long as its input.
     */
    public enum CipherTransformation {
        CBC_PKCS5_PADDING("AES/CBC/PKCS5PADDING"),
        CBC_NO_PADDING("AES/CBC/NoPadding"),
        CTR_NO_PADDING("AES/CTR/NoPadding");
        
        public final String value;

        CipherTransformation(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * The key's encoded form is 32 bytes, fit to pass back to crypt as rawKey.
     */
    @SuppressLint({"TrulyRandom"})
    public final SecretKey generateKey() throws NoSuchAlgorithmException {
        SecureRandom secureRandom = new SecureRandom();
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256, secureRandom);
        SecretKey key = keyGenerator.generateKey();
        Intrinsics.checkExpressionValueIsNotNull(key, "keyGenerator.generateKey()");
        return key;
    }

    /**
     * rawKey must be 16, 24 or 32 bytes, or init throws InvalidKeyException. Both CBC and CTR need
     * a 16-byte iv, or init throws InvalidAlgorithmParameterException. Decrypting padded data with
     * the wrong key or iv usually fails in doFinal with BadPaddingException.
     */
    public final byte[] crypt(CipherOperation cipherOperation, CipherTransformation cipherTransformation, byte[] rawKey, byte[] iv, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchProviderException {
        Intrinsics.checkParameterIsNotNull(cipherOperation, "operation");
        Intrinsics.checkParameterIsNotNull(cipherTransformation, "transformation");
        Intrinsics.checkParameterIsNotNull(rawKey, "rawKey");
        Intrinsics.checkParameterIsNotNull(iv, "iv");
        Intrinsics.checkParameterIsNotNull(data, "data");
        SecretKeySpec secretKeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance(cipherTransformation.getValue());
        cipher.init(cipherOperation.getMode(), secretKeySpec, new IvParameterSpec(iv));
        byte[] result = cipher.doFinal(data);
        Intrinsics.checkExpressionValueIsNotNull(result, "cipher.doFinal(data)");
        return result;
    }

    /**
     * Same result as crypt with ENCRYPT and the same arguments.
     */
    public final byte[] encrypt(CipherTransformation cipherTransformation, byte[] rawKey, byte[] iv, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchProviderException {
        Intrinsics.checkParameterIsNotNull(cipherTransformation, "transformation");
        Intrinsics.checkParameterIsNotNull(rawKey, "rawKey");
        Intrinsics.checkParameterIsNotNull(iv, "iv");
        Intrinsics.checkParameterIsNotNull(data, "data");
        return crypt(CipherOperation.ENCRYPT, cipherTransformation, rawKey, iv, data);
    }

    /**
     * Same result as crypt with DECRYPT and the same arguments.
     */
    public final byte[] decrypt(CipherTransformation cipherTransformation, byte[] rawKey, byte[] iv, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchProviderException {
        Intrinsics.checkParameterIsNotNull(cipherTransformation, "transformation");
        Intrinsics.checkParameterIsNotNull(rawKey, "rawKey");
        Intrinsics.checkParameterIsNotNull(iv, "iv");
        Intrinsics.checkParameterIsNotNull(data, "data");
        return crypt(CipherOperation.DECRYPT, cipherTransformation, rawKey, iv, data);
    }
}
