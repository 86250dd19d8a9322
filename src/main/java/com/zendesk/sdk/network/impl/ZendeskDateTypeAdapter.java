/*
 * Converts Date values to and from JSON strings in one UTC pattern, passing JSON null through both
 * ways.
 */
package com.zendesk.sdk.network.impl;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads and writes the help desk's dates, ISO 8601 in UTC ("2020-01-31T12:00:00Z"). */
public class ZendeskDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe and one Gson may use
     * this adapter from several threads; UTC matches the literal Z in the pattern.
     */
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format().format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return format().parse(text);
        } catch (ParseException e) {
            // A string that does not parse surfaces as an IOException carrying the text and the
            // ParseException, which the caller of read sees.
            throw new IOException("Not a date: " + text, e);
        }
    }
}
