/*
 * String-valued Flag. parseValue returns its input unchanged, and reading from SharedPreferences
 * returns the string stored under the flag's name, or null.
 */
package com.solrerio;

import android.content.SharedPreferences;
import android.util.Log;

public final class PhenotypeStringFlag extends Flag {
    public PhenotypeStringFlag(PhenotypeFlagConfig phenotypeFlagConfig, String str, String str2) {
        super(phenotypeFlagConfig, str, str2, null);
    }

    @Override
    public final Object parseValue(String str) {
        return str;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return readString(sharedPreferences);
    }

    public final String readString(SharedPreferences sharedPreferences) {
        try {
            // Returns null when the key is absent.
            return sharedPreferences.getString(this.name, null);
        } catch (ClassCastException e) {
            String valueOf = String.valueOf(this.name);
            // Both branches build the same message text; the length check only chooses between
            // concat and the plain constant.
            Log.e("PhenotypeFlag", valueOf.length() != 0 ? "Invalid string value in SharedPreferences for ".concat(valueOf) : new String("Invalid string value in SharedPreferences for "), e);
            return null;
        }
    }
}
