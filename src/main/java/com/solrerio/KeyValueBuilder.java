/*
 * Collects string parameters under an event name and turns them into a NamedEvent when build is
 * called.
 */
package com.solrerio;

import java.util.HashMap;
import java.util.Map;

public class KeyValueBuilder {
    public final String eventName;
    /**
     * This is a HashMap, so build visits keys in no fixed order, and a repeated key keeps only its
     * last value.
     */
    public final Map<String, Object> params = new HashMap();

    public KeyValueBuilder(String eventName) {
        this.eventName = eventName;
    }

    public KeyValueBuilder putParam(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public NamedEvent build() {
        NamedEvent namedEvent = new NamedEvent(this.eventName);
        for (String key : this.params.keySet()) {
            Object value = this.params.get(key);
            // Values of any other type, and null values, are skipped.
            if (value instanceof String) {
                namedEvent.putString(key, (String) value);
            } else if (value instanceof Number) {
                namedEvent.putNumber(key, (Number) value);
            }
        }
        return namedEvent;
    }
}
