/*
 * Turns a flag's stored setting into a Boolean in one of two ways: read directly from
 * SharedPreferences, or parsed from text against ChangeFlag's true and false patterns. Both paths
 * log and return null, never throw, when the value isn't a usable boolean.
 */
package com.solrerio;

import android.content.SharedPreferences;
import android.util.Log;

/** SharedPreferences-backed boolean flag: a stored boolean, or a string matching the true/false words. */
public final class PhenotypeBooleanFlag extends Flag<Boolean> {
    public PhenotypeBooleanFlag(PhenotypeFlagConfig phenotypeFlagConfig, String str, Boolean bool) {
        super(phenotypeFlagConfig, str, bool, null);
    }

    @Override
    public final Boolean readFromPreferences(SharedPreferences sharedPreferences) {
        try {
            // An absent key gives false, not null; only a stored value that isn't a boolean
            // reaches the catch.
            return sharedPreferences.getBoolean(this.name, false);
        } catch (ClassCastException e) {
            Log.e("PhenotypeFlag", "Invalid boolean value in SharedPreferences for " + this.name, e);
            return null;
        }
    }

    @Override
    public final Boolean parseValue(String str) {
        if (ChangeFlag.TRUE_PATTERN.matcher(str).matches()) {
            return true;
        }
        if (ChangeFlag.FALSE_PATTERN.matcher(str).matches()) {
            return false;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + this.name + ": " + str);
        return null;
    }
}
