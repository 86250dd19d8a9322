package com.solrerio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * String helpers of the help desk client: b() tells whether a string holds text, a() turns a list
 * into comma separated text and back.
 */
public final class ph4 {
    private ph4() {
    }

    /** True for a string that is neither null nor blank. */
    public static boolean b(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static String a(List<String> values) {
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

    public static List<String> a(String csv) {
        if (!b(csv)) {
            return Collections.emptyList();
        }
        List<String> values = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (b(part)) {
                values.add(part.trim());
            }
        }
        return values;
    }
}
