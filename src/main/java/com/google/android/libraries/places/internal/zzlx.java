package com.google.android.libraries.places.internal;

/** The messages of the place search's usage records whose enum fields other classes name. */
public final class zzlx {
    private zzlx() {
    }

    public static final class zza {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }
    }

    public static final class zzc {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzi {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzb {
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
        public enum zza {
        }
    }

    public static final class zzl {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzd {
        }
    }

    public static final class zzm {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzp {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzd {
        }
    }

    public static final class zzq {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzs {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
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
    }

    public static final class zzy {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzab {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }

        /** The values of an enum field; this tree lists none. */
        public enum zzc {
        }
    }

    public static final class zzae {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzag {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }
    }

    public static final class zzah {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }

    public static final class zzal {
        /** The values of an enum field; this tree lists none. */
        public enum zzb {
        }
    }

    public static final class zzau {
        /** The values of an enum field; this tree lists none. */
        public enum zza {
        }
    }
}
