package com.solrerio;

import android.content.SharedPreferences;

/**
 * A Phenotype flag of the older, SharedPreferences-backed kind: its config, name and default value, and
 * the two ways a subclass reads its value (from the preferences, or parsed from a stored string).
 */
public abstract class Flag<T> {
    public final PhenotypeFlagConfig config;
    public final String name;
    public final T defaultValue;

    /** The last argument is never read; the subclasses pass null. */
    public Flag(PhenotypeFlagConfig config, String name, T defaultValue, Object unused) {
        this.config = config;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract T readFromPreferences(SharedPreferences sharedPreferences);

    public abstract T parseValue(String str);
}
