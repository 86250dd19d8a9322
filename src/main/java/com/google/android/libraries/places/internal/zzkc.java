package com.google.android.libraries.places.internal;

/** The messages of the place search's usage records whose enum fields other classes name. */
public final class zzkc {
    private zzkc() {
    }

    public static final class zzb {
        /** The values of an enum field; this tree lists none. */
        public enum zzb_2 {
        }
    }

    public static final class zzc {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzd {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzd_2 {
        }
    }

    public static final class zzf {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzg {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }
    }

    public static final class zzh {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzd {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zze {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzf {
        }
    }

    public static final class zzj {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }
    }

    public static final class zzo {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }
    }

    public static final class zzr {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }
    }

    public static final class zzs {
        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzd {
        }

        public static final class zza {
            /** The values of an enum field; this tree lists none. */
            public enum zza_2 {
            }
        }
    }
}
