/*
 * Converts a JsonElement of a given Type into a T, with a Gson deserialization context at hand,
 * and signals failure with JsonParseException.
 */
package com.solrerio;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
    T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException;
}
