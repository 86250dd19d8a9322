package com.google.android.libraries.places.internal;

/** The messages of the place search's usage records whose enum fields other classes name. */
public final class zzjm {
    private zzjm() {
    }

    public static final class zzl {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }
    }
}
