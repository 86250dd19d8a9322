/*
 * Deserializes a JSON string into a Joda DateTime through BaseDateHelper.parseJodaDate. An empty
 * string returns null instead of the epoch value the other date converters use.
 */
package com.portfolio.platform.helper;

import com.solrerio.BaseDateHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class GsonConverterShortDateTime implements JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        String asString = jsonElement.getAsString();
        if (asString.isEmpty()) {
            return null;
        }
        // Nothing is caught here, so an exception from parseJodaDate on unparsable text propagates
        // out of deserialize.
        return BaseDateHelper.parseJodaDate(asString);
    }
}
