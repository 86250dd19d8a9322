/*
 * Contract for executing a Volley request with an extra string map and returning the Apache
 * HttpResponse. Failures surface as IOException or AuthFailureError.
 */
package com.solrerio;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

@Deprecated
public interface HttpStack {
    HttpResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError;
}
