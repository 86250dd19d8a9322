/*
 * Converts a string to the boxed type chosen by a code: 1 Integer, 2 Long, 3 the string itself, 4
 * Boolean, 5 Float, 6 Double. Any other code logs an error and returns null, and any exception,
 * such as "1.5" with code 1, prints its stack trace and returns null.
 */
package com.solrerio;

import android.util.Log;

public final class ValueParser {
    public static Object parseValue(int i, String str) {
        Object valueOf;
        try {
            switch (i) {
                case 1:
                    valueOf = Integer.valueOf(str);
                    return valueOf;
                case 2:
                    valueOf = Long.valueOf(str);
                    return valueOf;
                case 3:
                    return str;
                case 4:
                    // Boolean.valueOf never throws: only "true" in any letter case gives true, so
                    // "yes" yields false.
                    valueOf = Boolean.valueOf(str);
                    return valueOf;
                case 5:
                    valueOf = Float.valueOf(str);
                    return valueOf;
                case 6:
                    valueOf = Double.valueOf(str);
                    return valueOf;
                default:
                    Log.e("MicroMsg.SDK.PluginProvider.Resolver", "unknown type");
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
