/*
 * Retrofit converter that parses an HTTP response body into T with a Gson type adapter, and
 * accepts the result only if the adapter consumed the whole JSON document.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }

    @Override // com.solrerio.Converter
    public T convert(ResponseBody responseBody) throws IOException {
        JsonReader jsonReader = this.gson.newJsonReader(responseBody.charStream());
        try {
            T read = this.adapter.read(jsonReader);
            // Any trailing content after the first value, such as a second object, makes peek
            // return something other than END_DOCUMENT, and the result is rejected.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // Closing in finally releases the body whether parsing succeeds, throws or is
            // rejected.
            responseBody.close();
        }
    }
}
