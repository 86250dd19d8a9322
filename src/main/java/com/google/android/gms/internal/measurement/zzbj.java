package com.google.android.gms.internal.measurement;

/** Measurement messages that other classes name: their default instances and enum lookups. */
public final class zzbj {
    private zzbj() {
    }

    public static final class zzd {
        private static final zzd DEFAULT_INSTANCE = new zzd();

        private zzd() {
        }

        /** The default instance. */
        public static zzd y() {
            return DEFAULT_INSTANCE;
        }

        /** The values of this message's enum field; this tree lists none, so no number finds one. */
        public enum zza {
            ;

            public static zza zza(int number) {
                return null;
            }
        }
    }

    public static final class zzf {
        private static final zzf DEFAULT_INSTANCE = new zzf();

        private zzf() {
        }

        /** The default instance. */
        public static zzf w() {
            return DEFAULT_INSTANCE;
        }

        /** The values of this message's enum field; this tree lists none, so no number finds one. */
        public enum zzb {
            ;

            public static zzb zza(int number) {
                return null;
            }
        }
    }
}
