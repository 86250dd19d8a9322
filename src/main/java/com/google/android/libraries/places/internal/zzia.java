/*
 * Defines zzia.zza, a message with an int, a boolean and two string fields, whose one default
 * instance is built in a static block and registered with zzqo. Its zza(int, Object, Object) looks
 * up the operation constant in the zzhz table and returns a new message, a Builder, schema data,
 * the default instance, a lazily shared parser, the byte 1, or null.
 */
package com.google.android.libraries.places.internal;

public final class zzia {

    public static final class zza extends zzqo<zzia.zza, zzia.zza.Builder> implements zzrz {
        public static final zzia.zza zzg;
        public static volatile zzsh<zzia.zza> zzh;
        public int zzc;
        public boolean zzf;
        public String zzd = "";
        public String zze = "";

        static {
            zzia.zza instance = new zzia.zza();
            zzg = instance;
            zzqo.zza(zzia.zza.class, instance);
        }

        @Override
        public final Object zza(int i, Object obj, Object obj2) {
            // A constant whose zzhz slot was never set reads 0 and falls to the default case,
            // which throws UnsupportedOperationException.
            switch (zzhz.zza[i - 1]) {
                case 1:
                    return new zzia.zza();
                case 2:
                    return new Builder(null);
                case 3:
                    return zzqo.zza(zzg, "", new Object[]{"", "", "", ""});
                case 4:
                    return zzg;
                case 5:
                    // Lazily creates the shared parser with double-checked locking.
                    zzsh<zzia.zza> messageParser = zzh;
                    if (messageParser != null) {
                        return messageParser;
                    }
                    synchronized (zzia.zza.class) {
                        // Re-reading zzh under the class lock stops two threads from each creating
                        // a parser, and volatile makes the published one visible to all threads.
                        messageParser = zzh;
                        if (messageParser == null) {
                            messageParser = new zzqo.zzc<>(zzg);
                            zzh = messageParser;
                        }
                    }
                    return messageParser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static zzia.zza zza() {
            return zzg;
        }

        public static final class Builder extends zzqo.zza<zzia.zza, Builder> implements zzrz {
            public Builder() {
                // Both constructors seed the builder with the shared default instance from zza().
                super(zzia.zza.zza());
            }

            public Builder(zzhz ordinals) {
                this();
            }
        }
    }
}
