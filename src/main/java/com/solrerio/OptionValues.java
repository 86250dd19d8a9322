/*
 * Glide Key built from option/value pairs. put stores a value, and get falls back to the option's
 * own default when nothing is stored. The disk-cache digest hands every stored pair to its option
 * in map order. Equality and hash come from the backing map, so two instances with the same pairs
 * compare equal.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class OptionValues implements Key {
    public final ArrayMap<OptionKey<?>, Object> values = new HashCodeCachingMap<>();

    public static <T> void updateDigest(OptionKey<T> option, Object obj, MessageDigest messageDigest) {
        option.update((T) obj, messageDigest);
    }

    public <T> OptionValues put(OptionKey<T> option, T t) {
        this.values.put(option, t);
        return this;
    }

    public <T> T get(OptionKey<T> option) {
        // containsKey is checked instead of testing the result for null, so an explicitly stored
        // null is returned rather than the default.
        return (T) (this.values.containsKey(option) ? this.values.get(option) : option.getValue());
    }

    public void putAll(OptionValues optionValues) {
        this.values.putAll((SimpleArrayMap<OptionKey<?>, Object>) optionValues.values);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateDigest(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OptionValues) {
            return this.values.equals(((OptionValues) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
