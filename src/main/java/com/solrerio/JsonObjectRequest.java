package com.solrerio;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    public JsonObjectRequest(String url, JSONObject jsonRequest, EventBus2.Listener<JSONObject> listener, EventBus2.Subscriber errorListener) {
        // Uses method 0 when there is no body and 1 when there is one. The body is sent as the
        // object's toString() text.
        this(jsonRequest == null ? 0 : 1, url, jsonRequest, listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, EventBus2.Listener<JSONObject> listener, EventBus2.Subscriber errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public EventBus2<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // Decodes with the charset named in the response headers, or utf-8 if none is given.
            // Cache metadata comes from the same headers.
            return EventBus2.success(new JSONObject(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"))), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            return EventBus2.error(new ParseError(e));
        } catch (JSONException e) {
            return EventBus2.error(new ParseError(e));
        }
    }
}
