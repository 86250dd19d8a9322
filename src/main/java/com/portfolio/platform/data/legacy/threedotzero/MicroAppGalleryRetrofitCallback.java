/*
 * Turns the result of the remote gallery request into a call on the caller's gallery callback,
 * keeping the device serial only for log messages. A successful HTTP response whose body holds at
 * least one item leads to onSuccess with those items. A failed response, a null body, or a missing
 * or empty item list leads to onFail, as does a transport failure reported to onFailure. A null
 * caller callback is tolerated and simply receives nothing.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.RetrofitCallback;
import kotlin.Unit;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.source.remote.ApiResponse;

import java.util.List;

import retrofit2.Call;

public final class MicroAppGalleryRetrofitCallback implements RetrofitCallback<ApiResponse<com.portfolio.platform.data.legacy.threedotzero.MicroApp>> {
    /**
     * May be null; every path checks it before use.
     */
    public final MicroAppGalleryDataSource.GetMicroAppGalleryCallback $callback;
    public final String $deviceSerial;

    @Override
    public void onFailure(Call<ApiResponse<com.portfolio.platform.data.legacy.threedotzero.MicroApp>> call, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // printStackTrace() yields Unit, which is what ends up in the message
        throwable.printStackTrace();
        FLogger.INSTANCE.getLocal().d(MicroAppGalleryRemoteDataSource.Companion.getTAG(), new StringBuilder().append("getMicroAppGallery deviceSerial=").append($deviceSerial).append(" onFailure ex=").append(Unit.INSTANCE).toString());
        if($callback != null) {
            // The caller learns only that the request failed; the throwable is not passed along.
            $callback.onFail();
        }
    }

    @Override
    public void onResponse(Call<ApiResponse<com.portfolio.platform.data.legacy.threedotzero.MicroApp>> call, Response<ApiResponse<com.portfolio.platform.data.legacy.threedotzero.MicroApp>> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // isSuccessful is true only for HTTP status codes 200 to 299; any other status goes
        // straight to onFail without reading the body.
        boolean successful = response.isSuccessful();
        com.portfolio.platform.data.legacy.threedotzero.MicroAppGalleryDataSource.GetMicroAppGalleryCallback galleryCallback;
        if(successful) {
            FLogger.INSTANCE.getLocal().d(MicroAppGalleryRemoteDataSource.Companion.getTAG(), new StringBuilder().append("getMicroAppGallery deviceSerial=").append($deviceSerial).append(" onSuccess response=").append(response.body()).toString());
            ApiResponse<com.portfolio.platform.data.legacy.threedotzero.MicroApp> body = response.body();
            List items;
            if(body == null) {
                items = null;
            } else {
                items = body.get_items();
            }

            // items.isEmpty() ^ true means the same as !items.isEmpty(). For example, an item list
            // of size 3 goes to onSuccess, while size 0 or a null body goes to onFail.
            if(items != null && items.isEmpty() ^ true) {
                galleryCallback = $callback;
                if(galleryCallback != null) {
                    galleryCallback.onSuccess(items);
                }
            } else {
                galleryCallback = $callback;
                if(galleryCallback != null) {
                    galleryCallback.onFail();
                }
            }
        } else {
            galleryCallback = $callback;
            if(galleryCallback != null) {
                galleryCallback.onFail();
            }
        }

    }

    /**
     * MicroAppGalleryRemoteDataSource creates one instance per gallery request, so each instance
     * serves a single call.
     */
    public MicroAppGalleryRetrofitCallback(String deviceSerial, MicroAppGalleryDataSource.GetMicroAppGalleryCallback callback) {
        this.$deviceSerial = deviceSerial;
        this.$callback = callback;
    }
}
