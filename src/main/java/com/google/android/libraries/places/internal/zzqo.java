package com.google.android.libraries.places.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the place search's generated messages. Each message answers the operations of zzd
 * through zza(int, Object, Object): a new instance, a builder, its schema, its default instance,
 * its parser, and whether it is initialized.
 */
public abstract class zzqo<MessageType extends zzqo<MessageType, BuilderType>, BuilderType extends zzqo.zza<MessageType, BuilderType>>
        implements zzrz {

    private static final Map<Class<?>, zzqo<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The operations that zza(int, Object, Object) dispatches on, numbered from 1. */
    public static final class zzd {
        public static final int zza = 1;
        public static final int zzb = 2;
        public static final int zzc = 3;
        public static final int zzd = 4;
        public static final int zze = 5;
        public static final int zzf = 6;
        public static final int zzg = 7;

        private zzd() {
        }

        public static int[] zza() {
            return new int[] {zza, zzb, zzc, zzd, zze, zzf, zzg};
        }
    }

    /** A message's schema: its default instance, its field description and the objects it names. */
    public static final class Schema {
        public final zzqo<?, ?> defaultInstance;
        public final String info;
        public final Object[] objects;

        Schema(zzqo<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    /** Builds a message, starting from a new instance of its type. */
    public abstract static class zza<MessageType extends zzqo<MessageType, BuilderType>, BuilderType extends zza<MessageType, BuilderType>>
            implements zzrz {
        public final MessageType zza;
        public MessageType zzb;

        @SuppressWarnings("unchecked")
        public zza(MessageType defaultInstance) {
            this.zza = defaultInstance;
            this.zzb = (MessageType) defaultInstance.zza(zzd.zzd, null, null);
        }
    }

    /** Parses messages of the type of the given default instance. */
    public static class zzc<T extends zzqo<T, ?>> implements zzsh<T> {
        public final T zza;

        public zzc(T defaultInstance) {
            this.zza = defaultInstance;
        }
    }

    /** Answers one of the operations of zzd. */
    public abstract Object zza(int method, Object arg0, Object arg1);

    /** Keeps the default instance of a message type. */
    public static <T extends zzqo<?, ?>> void zza(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** Makes the schema that a message answers for zzd.zzc. */
    public static Object zza(zzqo<?, ?> defaultInstance, String info, Object[] objects) {
        return new Schema(defaultInstance, info, objects);
    }

    /** A new, empty list of ints for a repeated int field. */
    public static zzqt zzi() {
        return new zzqt();
    }

    /** A new, empty list for a repeated message field. */
    public static <E> zzqy<E> zzk() {
        return new zzqy<>();
    }
}
