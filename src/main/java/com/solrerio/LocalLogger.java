/*
 * Wrapper over android.util.Log that writes under a fixed tag and puts a fixed prefix before each
 * message. The constructor probes Log.isLoggable once to find the lowest enabled priority.
 * logDebug checks against that cached level, while logError writes without any level check.
 */
package com.solrerio;

import android.util.Log;

import java.util.Locale;
import com.google.android.gms.common.internal.GmsLogger;

public class LocalLogger {
    public final String tag;
    public final String prefix;
    public final int level;

    public LocalLogger(String str, String str2) {
        this.prefix = str2;
        this.tag = str;
        new GmsLogger(str);
        // Lowest priority that is loggable for the tag, 8 if none is
        int i = 2;
        while (true) {
            if (i > 7) {
                break;
            } else if (Log.isLoggable(this.tag, i)) {
                break;
            } else {
                i++;
            }
        }
        this.level = i;
    }

    /**
     * The prefix is built from the given parts, so ("A", "B") becomes "[A,B] " and no parts gives
     * an empty prefix.
     */
    public LocalLogger(String str, String... strArr) {
        this(str, formatPrefix(strArr));
    }

    private static String formatPrefix(String[] strArr) {
        if (strArr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (String str : strArr) {
            // A length above 1 means something already follows the opening bracket, so a comma
            // goes before each later part. An empty first part therefore adds no comma: ("", "B")
            // gives "[B] ".
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(str);
        }
        sb.append(']');
        sb.append(' ');
        return sb.toString();
    }

    /**
     * Arguments are applied with String.format in Locale.US, so number formatting does not vary
     * with the device locale. With no arguments, the text is used as is, so a literal % in it
     * needs no escaping.
     */
    public final String formatMessage(String str, Object... objArr) {
        String message = str;
        if (objArr != null && objArr.length > 0) {
            message = String.format(Locale.US, str, objArr);
        }
        return this.prefix.concat(message);
    }

    public void logDebug(String str, Object... objArr) {
        if (isLoggable(3)) {
            Log.d(this.tag, formatMessage(str, objArr));
        }
    }

    public void logError(String str, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr));
    }

    /**
     * With a cached level of 3, priority 3 (DEBUG) and everything above it passes. A level of 8
     * rejects every priority from 2 to 7.
     */
    public boolean isLoggable(int i) {
        return this.level <= i;
    }
}
