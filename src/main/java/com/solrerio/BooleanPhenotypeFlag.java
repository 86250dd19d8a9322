/*
 * Converts a raw flag value into a Boolean. It accepts a Boolean, or a string matching the true or
 * false pattern, and otherwise logs an error and returns null.
 */
package com.solrerio;

import android.util.Log;

public final class BooleanPhenotypeFlag extends PhenotypeFlag {
    public BooleanPhenotypeFlag(FlagFactory factory, String str, Boolean bool) {
        super(factory, str, bool, null);
    }

    @Override
    public final Object a(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            if (ChangeFlag.TRUE_PATTERN.matcher(str).matches()) {
                return true;
            }
            if (ChangeFlag.FALSE_PATTERN.matcher(str).matches()) {
                return false;
            }
        }
        // Anything else ends up here: null, a string that matches neither pattern, or another
        // type. A null value prints as "null" in the logged message.
        String flagName = super.a();
        String value = String.valueOf(obj);
        // The capacity is only a size hint; 28 is the length of the fixed text "Invalid boolean
        // value for " plus ": ".
        StringBuilder sb = new StringBuilder(String.valueOf(flagName).length() + 28 + String.valueOf(value).length());
        sb.append("Invalid boolean value for ");
        sb.append(flagName);
        sb.append(": ");
        sb.append(value);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }
}
