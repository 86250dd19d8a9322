/*
 * Holds the lite and full extension schemas. The lite schema is always constructed. The full one
 * is created reflectively from the protobuf runtime class when this class initializes, and stays
 * null if that fails.
 */
package com.solrerio;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> FULL_SCHEMA = loadFullSchema();
    public static final ExtensionSchema<?> LITE_SCHEMA = new ExtensionSchemaLite();

    public static ExtensionSchema<?> getLiteSchema() {
        return LITE_SCHEMA;
    }

    public static ExtensionSchema<?> getFullSchema() {
        ExtensionSchema<?> extensionSchema = FULL_SCHEMA;
        if (extensionSchema != null) {
            return extensionSchema;
        }
        // Reached when the reflective load failed, so callers of the full schema get a clear error
        // instead of a null.
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static ExtensionSchema<?> loadFullSchema() {
        try {
            // Any exception, such as the class being absent, is turned into a null result.
            return (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
