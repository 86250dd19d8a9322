package com.solrerio;

/**
 * Schema description of a message class, as TypeSchemaProvider hands it out; its users call no member of it.
 */
public interface SchemaInfo {
}
