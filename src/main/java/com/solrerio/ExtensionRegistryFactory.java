package com.solrerio;

/** Makes the extension registry the runtime hands out. */
public final class ExtensionRegistryFactory {
    private ExtensionRegistryFactory() {
    }

    /** A new, empty registry of the given registry class, made with its no-argument constructor. */
    public static <T extends ExtensionRegistryLite> T a(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the extension registry " + cls.getName(), e);
        }
    }
}
