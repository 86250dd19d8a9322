package com.solrerio;

import dagger.internal.Preconditions;

/** Dagger's check on provided values; hands on to {@link Preconditions4}. */
public final class ProvisionPreconditions {

    private ProvisionPreconditions() {
    }

    public static <T> T checkNotNull(T value, String errorMessage) {
        return Preconditions.checkNotNull(value, errorMessage);
    }
}
