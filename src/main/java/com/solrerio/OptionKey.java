package com.solrerio;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

/**
 * Key of an OptionValues entry: Glide's Option under the names the copy calls, handed on to it.
 */
public final class OptionKey<T> {
    public final Option<T> option;

    public OptionKey(Option<T> option) {
        this.option = option;
    }

    public T getValue() {
        return this.option.getDefaultValue();
    }

    public void update(T value, MessageDigest messageDigest) {
        this.option.update(value, messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OptionKey && this.option.equals(((OptionKey<?>) obj).option);
    }

    @Override
    public int hashCode() {
        return this.option.hashCode();
    }
}
