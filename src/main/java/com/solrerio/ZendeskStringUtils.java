package com.solrerio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * String helpers of the help desk client: hasLength() tells whether a string holds text,
 * toCsvString() turns a list into comma separated text and fromCsv() turns it back.
 */
public final class ZendeskStringUtils {
    private ZendeskStringUtils() {
    }

    /** True for a string that is neither null nor blank. */
    public static boolean hasLength(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static String toCsvString(List<String> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public static List<String> fromCsv(String csv) {
        if (!hasLength(csv)) {
            return Collections.emptyList();
        }
        List<String> values = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (hasLength(part)) {
                values.add(part.trim());
            }
        }
        return values;
    }
}
