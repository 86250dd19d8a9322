/*
 * Flag whose value is stored as a Base64 string and turned into an object by a Converter. Every
 * read goes through parseValue, which caches the last raw string and its decoded object under a
 * lock, so repeated reads of an unchanged string skip decoding. Bad data is logged and yields
 * null.
 */
package com.solrerio;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

public final class ByteArrayFlag extends Flag {
    public final Object lock = new Object();
    public String lastRawValue;
    public Object cachedValue;
    public final Converter converter;

    public ByteArrayFlag(PhenotypeFlagConfig config, String name, Object defaultValue, Converter converter) {
        super(config, name, defaultValue, null);
        this.converter = converter;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        try {
            // An absent key is read as the empty string. If a stored value is not a String,
            // SharedPreferences throws ClassCastException, which is caught below.
            return parseValue(sharedPreferences.getString(name, ""));
        } catch (ClassCastException e) {
            String valueOf = String.valueOf(name);
            Log.e("PhenotypeFlag", valueOf.length() != 0 ? "Invalid byte[] value in SharedPreferences for ".concat(valueOf) : new String("Invalid byte[] value in SharedPreferences for "), e);
            return null;
        }
    }

    @Override
    public final Object parseValue(String str) {
        try {
            Object value;
            synchronized (this.lock) {
                // The cache fields are updated only after fromBytes succeeds. A failed decode
                // therefore leaves the previous pair in place, and the same string is decoded
                // again on the next call.
                if (!str.equals(this.lastRawValue)) {
                    Object decoded = this.converter.fromBytes(Base64.decode(str, 3));
                    this.lastRawValue = str;
                    this.cachedValue = decoded;
                }
                value = this.cachedValue;
            }
            return value;
        } catch (IOException | IllegalArgumentException e) {
            String str2 = this.name;
            StringBuilder sb = new StringBuilder(String.valueOf(str2).length() + 27 + String.valueOf(str).length());
            sb.append("Invalid byte[] value for ");
            sb.append(str2);
            sb.append(": ");
            sb.append(str);
            Log.e("PhenotypeFlag", sb.toString());
            return null;
        }
    }
}
