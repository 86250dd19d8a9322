/*
 * Abstract accessor that clears or stores a field at a memory offset of a target object. Two
 * shared instances exist: UnsafeListSchema as the fallback accessor and NativeListSchema as the
 * native one. Each is created once, and the getters return the same instance every time.
 */
package com.solrerio;

public abstract class MemoryAccessor {
    public static final MemoryAccessor FALLBACK_ACCESSOR = new UnsafeListSchema(null);
    public static final MemoryAccessor NATIVE_ACCESSOR = new NativeListSchema(null);

    public MemoryAccessor() {
    }

    public MemoryAccessor(ConstructorMarker marker) {
        this();
    }

    public abstract void clearField(Object target, long offset);

    public abstract <L> void putField(Object target, Object source, long offset);

    public static MemoryAccessor getNativeAccessor() {
        return NATIVE_ACCESSOR;
    }

    public static MemoryAccessor getFallbackAccessor() {
        return FALLBACK_ACCESSOR;
    }
}
