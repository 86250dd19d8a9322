package com.solrerio;

/** The full runtime's extension registry; it holds the same lookups as ExtensionRegistryLite. */
public final class ExtensionRegistry extends ExtensionRegistryLite {
    private static final ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry(true);

    public ExtensionRegistry(boolean empty) {
        super(empty);
    }

    /** The shared registry that holds no extension. */
    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY_REGISTRY;
    }
}
