/*
 * Fluent base for building attribute maps, where T is the concrete subclass so that chained puts
 * keep its type. Values go into an AttributeMap bound to a validator, and getMap returns that
 * map's own attributes object rather than a copy.
 */
package com.solrerio;

import java.util.Map;
import io.fabric.sdk.android.Fabric;

public abstract class ParamBuilder<T extends ParamBuilder> {
    public final AttributeValidator config = new AttributeValidator(20, 100, Fabric.isDebuggable());
    public final AttributeMap params = new AttributeMap(this.config);

    public T putNumber(String str, Number number) {
        this.params.put(str, number);
        return (T) this;
    }

    public T putString(String str, String value) {
        this.params.put(str, value);
        return (T) this;
    }

    public Map<String, Object> getMap() {
        return this.params.attributes;
    }
}
