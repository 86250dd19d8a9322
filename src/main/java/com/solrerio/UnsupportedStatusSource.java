/*
 * Implements StatusSource with all three methods throwing NoSuchMethodError, so any read of its
 * state fails.
 */
package com.solrerio;

public final class UnsupportedStatusSource implements StatusSource {
    @Override
    public final boolean isEnabled() {
        throw new NoSuchMethodError();
    }

    @Override
    public final SourceInfo getInfo() {
        throw new NoSuchMethodError();
    }

    @Override
    public final int getCode() {
        throw new NoSuchMethodError();
    }
}
