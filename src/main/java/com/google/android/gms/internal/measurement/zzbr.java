package com.google.android.gms.internal.measurement;

/** Measurement messages that other classes name. */
public final class zzbr {
    private zzbr() {
    }

    public static final class zzh {
        private zzh() {
        }

        /** The values of this message's enum field; this tree lists none, so no number finds one. */
        public enum zza {
            ;

            public static zza zza(int number) {
                return null;
            }
        }
    }
}
