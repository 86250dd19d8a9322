/*
 * Stores event attributes in a concurrent map and sends every key and value through the validator
 * first: null pairs are dropped, strings are shortened, and new keys stop once the map is full.
 */
package com.solrerio;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The attributes of one event, each put checked by the validator first.
 */
public class AttributeMap {
    public final AttributeValidator validator;
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();

    public AttributeMap(AttributeValidator validator) {
        this.validator = validator;
    }

    public void put(String key, String value) {
        // A null key or value drops the whole pair, or throws if the validator fails fast; both
        // strings are cut to the length limit.
        if (!this.validator.isNull(key, "key") && !this.validator.isNull(value, "value")) {
            putAttribute(this.validator.normalize(key), this.validator.normalize(value));
        }
    }

    public void put(String key, Number value) {
        if (!this.validator.isNull(key, "key") && !this.validator.isNull(value, "value")) {
            // A number is stored as given; only the key is shortened.
            putAttribute(this.validator.normalize(key), value);
        }
    }

    public void putAttribute(String key, Object value) {
        // An existing key may still be replaced at the limit; only a new key is refused once the
        // map holds maxAttributes entries.
        if (!this.validator.isFullMap(this.attributes, key)) {
            this.attributes.put(key, value);
        }
    }

    @Override
    public String toString() {
        return new JSONObject(this.attributes).toString();
    }
}
