/*
 * Executes one Volley request, returning its response or throwing VolleyError.
 */
package com.solrerio;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface VolleyNetwork {
    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
