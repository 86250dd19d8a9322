/*
 * A TypeResolver that supports no class, so resolve should never run and throws if called.
 */
package com.solrerio;

public final class NullClassResolver implements TypeResolver {
    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public final ResolvedType resolve(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
