/*
 * Caches one Schema per message class and creates it through DefaultSchemaFactory on the first
 * request. getSchemaFor looks up a schema by an instance's runtime class.
 */
package com.solrerio;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    public final SchemaFactory schemaProvider = new DefaultSchemaFactory();
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap<>();

    public static MessageSchemaRegistry getInstance() {
        return INSTANCE;
    }

    public final <T> Schema<T> getSchema(Class<T> cls) {
        Objects.requireNonNull(cls, "messageType");
        Schema<T> cached = (Schema<T>) this.schemaCache.get(cls);
        if (cached != null) {
            return cached;
        }
        // Two threads may both create a schema for the same class. putIfAbsent keeps the first one
        // stored, and both callers return that stored one, so each class maps to a single cached
        // schema.
        Schema<T> created = this.schemaProvider.createSchema(cls);
        Objects.requireNonNull(cls, "messageType");
        Objects.requireNonNull(created, "schema");
        Schema<T> existing = (Schema<T>) this.schemaCache.putIfAbsent(cls, created);
        return existing != null ? existing : created;
    }

    public final <T> Schema<T> getSchemaFor(T t) {
        return getSchema((Class<T>) t.getClass());
    }
}
