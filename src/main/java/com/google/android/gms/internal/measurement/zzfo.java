package com.google.android.gms.internal.measurement;

import java.io.IOException;

/** Thrown when bytes being read are not a valid protocol message. */
public class zzfo extends IOException {
    public zzfo(String message) {
        super(message);
    }

    /** The input ended inside a field, or a length ran past the end. */
    public static zzfo zza() {
        return new zzfo("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** A length was negative. */
    public static zzfo zzb() {
        return new zzfo("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /** A tag was zero or had an unknown wire type. */
    public static zzfo zzd() {
        return new zzfo("Protocol message contained an invalid tag (zero).");
    }

    /** A group did not end with its own end tag. */
    public static zzfo zzg() {
        return new zzfo("Protocol message end-group tag did not match expected tag.");
    }
}
