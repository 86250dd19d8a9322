/*
 * Encodes bytes as a Base64 string, passing null through as null.
 */
package com.solrerio;

import android.util.Base64;

public final class Base64Utils {
    public static String encodeUrlSafe(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, 11);
    }
}
