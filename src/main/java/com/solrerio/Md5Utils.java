/*
 * Computes the MD5 digest of a byte array and returns it as lowercase hex, or null if hashing
 * throws.
 */
package com.solrerio;

import java.security.MessageDigest;

public final class Md5Utils {
    public static final String md5Hex(byte[] data) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data);
            byte[] digest = instance.digest();
            char[] hexChars = new char[(digest.length * 2)];
            int i = 0;
            for (byte b : digest) {
                // Each byte yields two chars, high nibble then low. The & 15 masks handle negative
                // bytes: 0xF0 (-16) gives 'f' then '0', so 16 digest bytes give 32 chars.
                int i2 = i + 1;
                hexChars[i] = hexDigits[(b >>> 4) & 15];
                i = i2 + 1;
                hexChars[i2] = hexDigits[b & 15];
            }
            return new String(hexChars);
        } catch (Exception unused) {
            return null;
        }
    }
}
