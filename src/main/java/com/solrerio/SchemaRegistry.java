/*
 * Holds two map schemas created once at class load: a full one built by reflection and a lite one
 * built directly.
 */
package com.solrerio;

public final class SchemaRegistry {
    public static final MapSchema SCHEMA_FULL = loadFullSchema();
    public static final MapSchema SCHEMA_LITE = new LiteMapSchema();

    public static MapSchema getFullSchema() {
        return SCHEMA_FULL;
    }

    public static MapSchema getLiteSchema() {
        return SCHEMA_LITE;
    }

    public static MapSchema loadFullSchema() {
        try {
            // If the class is absent or cannot be constructed, SCHEMA_FULL is null, so callers of
            // getFullSchema() must handle null.
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
