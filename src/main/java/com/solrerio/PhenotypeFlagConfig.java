/*
 * Immutable settings shared by the flags created from it: a name, a Uri, a GServices prefix, a key
 * prefix and two booleans. The with methods return a modified copy and leave this object
 * unchanged. The create methods build flags that receive this config. The static getters read the
 * fields of a given config.
 */
package com.solrerio;

import android.net.Uri;

public final class PhenotypeFlagConfig {
    public final String name;
    public final Uri uri;
    public final String gservicesPrefix;
    public final String prefix;
    public final boolean skipGservices;
    public final boolean optionEnabled;

    public PhenotypeFlagConfig(Uri uri) {
        // The Uri-only form starts with a null name, empty prefixes and both booleans false.
        this(null, uri, "", "", false, false);
    }

    public PhenotypeFlagConfig(String str, Uri uri, String str2, String str3, boolean z, boolean z2) {
        this.name = str;
        this.uri = uri;
        this.gservicesPrefix = str2;
        this.prefix = str3;
        this.skipGservices = z;
        this.optionEnabled = z2;
    }

    public static String getName(PhenotypeFlagConfig config) {
        return config.name;
    }

    public static Uri getUri(PhenotypeFlagConfig config) {
        return config.uri;
    }

    public static String getGservicesPrefix(PhenotypeFlagConfig config) {
        return config.gservicesPrefix;
    }

    public static String getPrefix(PhenotypeFlagConfig config) {
        return config.prefix;
    }

    public static boolean isOptionEnabled(PhenotypeFlagConfig config) {
        return config.optionEnabled;
    }

    public static boolean isSkipGservices(PhenotypeFlagConfig config) {
        return config.skipGservices;
    }

    public final PhenotypeFlagConfig withGservicesPrefix(String str) {
        // A config that skips GServices cannot take a GServices prefix, and asking for one throws
        // IllegalStateException. Because the fields are final, skipGservices can be true only if
        // it was passed to the six-argument constructor.
        if (!this.skipGservices) {
            return new PhenotypeFlagConfig(this.name, this.uri, str, this.prefix, this.skipGservices, this.optionEnabled);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    public final <T> Flag<T> createFlag(String str, T t, Converter<T> parser) {
        return new ByteArrayFlag(this, str, t, parser);
    }

    public final Flag<Boolean> createBooleanFlag(String str, boolean z) {
        return new PhenotypeBooleanFlag(this, str, z);
    }

    public final Flag<String> createStringFlag(String str, String str2) {
        return new PhenotypeStringFlag(this, str, str2);
    }

    public final PhenotypeFlagConfig withPrefix(String str) {
        // Unlike withGservicesPrefix, this performs no check and works whatever skipGservices is.
        return new PhenotypeFlagConfig(this.name, this.uri, this.gservicesPrefix, str, this.skipGservices, this.optionEnabled);
    }
}
