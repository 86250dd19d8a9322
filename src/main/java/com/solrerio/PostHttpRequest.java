/*
 * API call whose HTTP method is fixed to POST; the other constructor arguments pass through
 * unchanged.
 */
package com.solrerio;

import io.fabric.sdk.android.services.network.HttpMethod;

public class PostHttpRequest extends ApiCallBase {
    public PostHttpRequest(AsyncKitTask asyncKitTask, String str, String str2, RequestFactory requestFactory) {
        super(asyncKitTask, str, str2, requestFactory, HttpMethod.POST);
    }
}
