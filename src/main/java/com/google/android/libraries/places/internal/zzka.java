/*
 * Defines zzka.zza, a zzqo subtype with one shared default instance, zzf, that the static block
 * creates and registers with zzqo. The builder zza_2 starts from that instance. The dispatch
 * method zza(int, Object, Object) turns an operation code into one of these results: a new
 * instance, a builder, a field-description result, the default instance, a lazily built parser or
 * fixed values.
 */
package com.google.android.libraries.places.internal;

public final class zzka {

    public static final class zza extends zzqo<zzka.zza, zzka.zza.zza_2> implements zzrz {
        public static final zzka.zza zzf;
        public static volatile zzsh<zzka.zza> zzg;
        public int zzc;
        public int zzd = 0;
        public Object zze;

        public static final class zza_2 extends zzqo.zza<zzka.zza, zza_2> implements zzrz {
            public zza_2() {
                // The builder wraps zzf, so the static block must have set zzf before any builder
                // is created.
                super(zzka.zza.zza());
            }

            public zza_2(zzjz marker) {
                this();
            }
        }

        static {
            zzka.zza instance = new zzka.zza();
            zzf = instance;
            zzqo.zza(zzka.zza.class, instance);
        }

        public static zzka.zza zza() {
            return zzf;
        }

        @Override
        public final Object zza(int i, Object obj, Object obj2) {
            // The one-based code i is shifted into the zzjz.zza table. The table entry selects a
            // case, and an entry outside 1 to 7 throws.
            switch (zzjz.zza[i - 1]) {
                case 1:
                    return new zzka.zza();
                case 2:
                    return new zza_2(null);
                case 3:
                    return zzqo.zza(zzf, "", new Object[]{"", "", "", zzjc.zzb.class});
                case 4:
                    return zzf;
                case 5:
                    // The parser is created under the class lock after a second check, so callers
                    // that race here end up sharing a single stored parser.
                    zzsh parser = zzg;
                    if (parser == null) {
                        synchronized (zzka.zza.class) {
                            parser = zzg;
                            if (parser == null) {
                                parser = new zzqo.zzc<>(zzf);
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
    }
}
