/*
 * Success handler for the time-series POST that logs the response body and then notifies the
 * optional SuccessCallback.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.util.List;
import com.google.gson.JsonObject;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class PostSuccessCallback<T> implements Consumer<Response<JsonObject>> {
    public final PostResponseCallback responseCallback;

    /**
     * The list argument is not kept; only the response callback is stored, and its callback field
     * is read later.
     */
    public PostSuccessCallback(List list, PostResponseCallback postResponseCallback) {
        this.responseCallback = postResponseCallback;
    }

    @Override
    public final void accept(Response<JsonObject> apiResponse2) {
        if (apiResponse2 != null) {
            // Each non-null response is logged and then triggers onSuccess when a callback was
            // given.
            FLogger.INSTANCE.getLocal().d(UAActivityManager.getTAG() + "_postActivityTimeSeries", "onResponse: " + ((Object) apiResponse2.body()));
            UnderArmourManager.SuccessCallback successCallback = this.responseCallback.callback;
            if (successCallback != null) {
                successCallback.onSuccess();
            }
        }
    }
}
