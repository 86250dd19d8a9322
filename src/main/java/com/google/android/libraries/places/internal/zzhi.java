package com.google.android.libraries.places.internal;

/** The messages of the place search's usage records whose enum fields other classes name. */
public final class zzhi {
    private zzhi() {
    }

    public static final class zza {
        /** The values of an enum field; this tree lists none, so no number finds one. */
        public enum zzb {
            ;

            public static zzb zzb(int number) {
                return null;
            }
        }

        /** The values of an enum field; this tree lists none, so no number finds one. */
        public enum zzc {
            ;

            public static zzc zzb(int number) {
                return null;
            }
        }

        /** The values of an enum field; this tree lists none, so no number finds one. */
        public enum zzd {
            ;

            public static zzd zzb(int number) {
                return null;
            }
        }
    }
}
