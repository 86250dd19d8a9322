/*
 * Abstract reader of JSON from a Gson JsonReader. A mutable static field can hold a shared
 * instance.
 */
package com.solrerio;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class JsonTypeAdapter {
    public static JsonTypeAdapter instance;

    public abstract void read(JsonReader jsonReader) throws IOException;
}
