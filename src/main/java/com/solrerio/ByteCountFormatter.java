/*
 * Renders a byte count as text such as "1.5 KiB", and null or negative input gives an empty
 * string.
 */
package com.solrerio;

import java.util.Locale;

public class ByteCountFormatter {
    public static String format(Long bytes) {
        return format(bytes, true);
    }

    // si selects decimal (1000) units; otherwise binary (1024) units with an "i" suffix
    public static String format(Long bytes, boolean si) {
        if (bytes == null || bytes.longValue() < 0) {
            return "";
        }
        int unit = si ? 1000 : 1024;
        if (bytes.longValue() < ((long) unit)) {
            return bytes + " B";
        }
        // Example: 1536 with si false gives log 1, prefix "K" plus "i", and 1536 / 1024 = 1.5, so
        // "1.5 KiB"; with si true the same count gives "1.5 kB".
        int log = (int) (Math.log((double) bytes.longValue()) / Math.log((double) unit));
        StringBuilder sb = new StringBuilder();
        sb.append((si ? "kMGTPE" : "KMGTPE").charAt(log - 1));
        sb.append(si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", Double.valueOf(((double) bytes.longValue()) / Math.pow((double) unit, (double) log)), sb.toString());
    }
}
