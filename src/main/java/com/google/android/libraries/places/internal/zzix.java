package com.google.android.libraries.places.internal;

/** The messages of the place search's usage records whose enum fields other classes name. */
public final class zzix {
    private zzix() {
    }

    public static final class zzb {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }
}
