/*
 * Defines zza, a zzqo subclass holding an int and six boolean fields, plus its builder zza_2. One
 * default instance is registered with zzqo when the class loads. The dispatch method zza routes
 * each request constant through zzpa.zza to a new instance, a builder, the default instance or a
 * shared parser.
 */
package com.google.android.libraries.places.internal;

public final class zzoz {

    public static final class zza extends zzqo<zzoz.zza, zzoz.zza.zza_2> implements zzrz {
        public static final zzoz.zza zzj;
        public static volatile zzsh<zzoz.zza> zzk;
        public int zzc;
        public boolean zzd;
        public boolean zze;
        public boolean zzf;
        public boolean zzg;
        public boolean zzh;
        public boolean zzi;

        static {
            zzoz.zza defaultInstance = new zzoz.zza();
            zzj = defaultInstance;
            zzqo.zza(zzoz.zza.class, defaultInstance);
        }

        public static zzoz.zza zza() {
            return zzj;
        }

        @Override
        public final Object zza(int i, Object obj, Object obj2) {
            // i is 1-based, so zzpa.zza[i - 1] selects the case; for example, passing zzqo.zzd.zzd
            // yields 1 and a fresh instance, while a slot left at 0 reaches default and throws.
            switch (zzpa.zza[i - 1]) {
                case 1:
                    return new zzoz.zza();
                case 2:
                    return new zza_2(null);
                case 3:
                    return zzqo.zza(zzj, "", new Object[]{"", "", "", "", "", "", ""});
                case 4:
                    return zzj;
                case 5:
                    // Lazily creates the shared parser with double-checked locking.
                    zzsh parser = zzk;
                    // Double-checked locking on the volatile zzk builds the parser at most once
                    // across threads.
                    if (parser == null) {
                        synchronized (zzoz.zza.class) {
                            parser = zzk;
                            if (parser == null) {
                                parser = new zzqo.zzc(zzj);
                                zzk = parser;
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


        public static final class zza_2 extends zzqo.zza<zzoz.zza, zza_2> implements zzrz {
            public zza_2() {
                // Passes the shared default instance zzj to the zzqo.zza constructor.
                super(zzoz.zza.zza());
            }

            public zza_2(zzpa switchMap) {
                this();
            }
        }
    }
}
