package com.google.android.libraries.places.internal;

/** The messages of the place search's usage records whose enum fields other classes name. */
public final class zzjg {
    private zzjg() {
    }

    public static final class zzd {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }
    }

    public static final class zzi {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }
}
