package com.solrerio;

import android.util.Log;

public final class DoubleFlag extends DefaultValues {
    public DoubleFlag(FlagConfig flagConfig, String str, Double d) {
        super(flagConfig, str, d, null);
    }

    @Override
    public final Object parseValue(Object obj) {
        return toDouble(obj);
    }

    public final Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            // Float widens to double with its binary error intact, so 0.1f becomes about
            // 0.10000000149.
            return Double.valueOf((double) ((Float) obj).floatValue());
        }
        if (obj instanceof String) {
            try {
                // Accepts any form Double.parseDouble takes, such as "1.5", "1e3" or "NaN"; a bad
                // string falls through to the error log.
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException e) {
                // not a number; reported below
            }
        }
        String name = super.getName();
        String valueOf = String.valueOf(obj);
        // Capacity is the name and value lengths plus 27, the combined length of the two literal
        // pieces appended below.
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 27 + String.valueOf(valueOf).length());
        sb.append("Invalid double value for ");
        sb.append(name);
        sb.append(": ");
        sb.append(valueOf);
        Log.e("PhenotypeFlag", sb.toString());
        // A null input also reaches this point and is logged with the text "null".
        return null;
    }
}
