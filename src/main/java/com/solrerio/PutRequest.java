/*
 * Network call fixed to HTTP PUT; the task, both strings and the request factory pass unchanged to
 * NetworkCall.
 */
package com.solrerio;

import io.fabric.sdk.android.services.network.HttpMethod;

public class PutRequest extends NetworkCall {
    public PutRequest(AsyncKitTask asyncKitTask, String str, String str2, RequestFactory requestFactory) {
        super(asyncKitTask, str, str2, requestFactory, HttpMethod.PUT);
    }
}
