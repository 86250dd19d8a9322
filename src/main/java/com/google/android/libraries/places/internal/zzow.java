/*
 * Defines zza, a zzqo subclass with int, long and int fields, plus its builder zza_2. A single
 * default instance is registered with zzqo at class load. The dispatch method zza routes each
 * request constant through zzoy.zza.
 */
package com.google.android.libraries.places.internal;

public final class zzow {

    public static final class zza extends zzqo<zzow.zza, zzow.zza.zza_2> implements zzrz {
        public static final zzow.zza zzf;
        public static volatile zzsh<zzow.zza> zzg;
        public int zzc;
        public long zzd;
        public int zze;

        static {
            zzow.zza defaultInstance = new zzow.zza();
            zzf = defaultInstance;
            zzqo.zza(zzow.zza.class, defaultInstance);
        }

        public static zzow.zza zza() {
            return zzf;
        }

        @Override
        public final Object zza(int i, Object obj, Object obj2) {
            // The constant is 1-based, so i - 1 indexes zzoy.zza; for example, passing
            // zzqo.zzd.zzg maps to 5 and returns the parser. An unmapped slot holds 0 and falls to
            // default, throwing UnsupportedOperationException.
            switch (zzoy.zza[i - 1]) {
                case 1:
                    return new zzow.zza();
                case 2:
                    return new zza_2(null);
                case 3:
                    return zzqo.zza(zzf, "", new Object[]{"", "", ""});
                case 4:
                    return zzf;
                case 5:
                    // Lazily creates the shared parser with double-checked locking.
                    zzsh parser = zzg;
                    // zzg is volatile, so a parser set by one thread is seen fully built by
                    // others; the second check stops two threads from each creating one.
                    if (parser == null) {
                        synchronized (zzow.zza.class) {
                            parser = zzg;
                            if (parser == null) {
                                parser = new zzqo.zzc(zzf);
                                zzg = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }


        public static final class zza_2 extends zzqo.zza<zzow.zza, zza_2> implements zzrz {
            public zza_2() {
                super(zzow.zza.zza());
            }

            public zza_2(zzoy switchMap) {
                this();
            }
        }
    }
}
