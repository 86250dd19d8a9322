package com.solrerio;

import com.android.volley.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The network response.*/
public class NetworkResponse {
    /**
     * Creates a new network response.
     *
     * @param statusCode the HTTP status code
     * @param data Response body
     * @param headers Headers returned with this response, or null for none
     * @param allHeaders A list of headers returned with this response, or null for none
     * @param notModified Whether the response is marked as not modified
     * @param networkTimeMs Not stored
     */
    public NetworkResponse(
            int statusCode,
            byte[] data,
            Map<String, String> headers,
            List<Header> allHeaders,
            boolean notModified,
            long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        // Stored as given; unlike allHeaders it is not wrapped read-only.
        this.headers = headers;
        // The read-only wrapper is a view, so later changes to the caller's list still show
        // through.
        this.allHeaders =
                allHeaders == null ? null : Collections.unmodifiableList(allHeaders);
        this.notModified = notModified;
    }

    /**
     * Creates a new network response using list of headers; the header map is built from the list.
     */
    public NetworkResponse(
            int statusCode,
            byte[] data,
            boolean notModified,
            long networkTimeMs,
            List<Header> headers) {
        // Duplicate names keep every entry in the list, but the map holds only the last value.
        this(statusCode, data, listToHeaders(headers), headers, notModified, networkTimeMs);
    }

    /**
     * Creates a new network response using map of headers; the header list is built from the map.
     */
    @Deprecated
    public NetworkResponse(
            int statusCode,
            byte[] data,
            Map<String, String> headers,
            boolean notModified,
            long networkTimeMs) {
        // List order follows the map's iteration order.
        this(statusCode, data, headers, headersToList(headers), notModified, networkTimeMs);
    }

    /**
     * Creates a new network response with status 200.
     */
    @Deprecated
    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this(200, data, headers, /* notModified= */ false, /* networkTimeMs= */ 0L);
    }

    /** Creates a list of headers from a Map of headers. */
    public static List<Header> headersToList(
            Map<String, String> headers) {
        // Null stays null, so "no headers" remains distinct from "empty headers".
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            // Shared immutable empty list; adding to it throws.
            return Collections.emptyList();
        } else {
            List<Header> result = new ArrayList<>(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                result.add(new Header(entry.getKey(), entry.getValue()));
            }
            return result;
        }
    }

    /** Creates a case-insensitive Map from a list of headers. */
    public static Map<String, String> listToHeaders(
            List<Header> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            // Immutable and not case-insensitive, which is harmless since it holds no keys.
            return Collections.emptyMap();
        } else {
            // Case-insensitive keys: "Content-Type" and "content-type" share one entry, and the
            // later put wins.
            Map<String, String> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : headers) {
                result.put(header.getName(), header.getValue());
            }
            return result;
        }
    }

    /** The HTTP status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] data;

    /** Headers returned with this response, or null for none. */
    public final Map<String, String> headers;

    /** An unmodifiable list of headers returned with this response, or null for none */
    public final List<Header> allHeaders;

    /** Whether the response is marked as not modified. */
    public final boolean notModified;
}
