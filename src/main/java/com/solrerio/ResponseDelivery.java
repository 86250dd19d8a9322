/*
 * Declares delivery of a Volley request's response or error; one postResponse overload also takes
 * a Runnable.
 */
package com.solrerio;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ResponseDelivery {
    void postError(Request<?> request, VolleyError error);

    void postResponse(Request<?> request, Response<?> response);

    void postResponse(Request<?> request, Response<?> response, Runnable runnable);
}
