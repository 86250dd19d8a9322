/*
 * Groups three pieces: a Request type with cancel and getKey, a RequestListener that is a Volley
 * Response.ErrorListener, and createRequest. createRequest takes a string, that listener, two ints
 * and an ImageView scale type.
 */
package com.solrerio;

import android.widget.ImageView;

import com.android.volley.Response;

public class RequestFactory {

    public class Request {
        public void cancel() {
            throw null;
        }

        public String getKey() {
            throw null;
        }
    }

    /**
     * Adds nothing to Response.ErrorListener; it gives request callers a typed listener.
     */
    public interface RequestListener extends Response.ErrorListener {
    }

    public Request createRequest(String str, RequestListener requestListener, int i, int i2, ImageView.ScaleType scaleType) {
        throw null;
    }
}
