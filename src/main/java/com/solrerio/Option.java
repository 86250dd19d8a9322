/*
 * Named option whose equality and hash depend only on its key string. The value is a default, and
 * the Updater decides how a given value is written into a MessageDigest together with the key's
 * bytes. The key bytes are encoded with Key.CHARSET on first use and then reused.
 */
package com.solrerio;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Shared no-op updater. Options built with it add nothing to the digest, whatever value they
     * are given.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater() {

        @Override // com.solrerio.Option.Updater
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T value;
    public final Updater<T> updater;
    public final String key;
    /**
     * Declared volatile, so a reader sees either null or a fully built array. Two threads may both
     * encode it, but they produce equal contents.
     */
    public volatile byte[] keyBytes;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T value, Updater<T> updater) {
        Preconditions.checkNotNull(key);
        this.key = key;
        this.value = value;
        Preconditions.checkNotNull(updater);
        // Both key and updater must be non-null, while the value may be null, as of() passes.
        this.updater = (Updater) updater;
    }

    public static <T> Option<T> of(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    public static <T> Option<T> ofValue(String key, T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public static <T> Option<T> ofUpdater(String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    public static <T> Updater<T> emptyUpdater() {
        // The unchecked cast is harmless because the empty updater never reads its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    public T getValue() {
        return this.value;
    }

    public void update(T value, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    public final byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            // Two options with the same key but different values or updaters compare equal.
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Option{key='");
        sb.append(this.key);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
