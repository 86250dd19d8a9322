package com.portfolio.platform.data.source.remote;

import com.solrerio.Body;
import com.solrerio.Continuation;
import com.solrerio.JsonObject;
import com.solrerio.POST;
import com.solrerio.Response;

import retrofit2.Call;

public interface AuthApiUserService {
    /**
     * Returns a Call rather than suspending, unlike `logout`, so it can run outside coroutine
     * code.
     */
    @POST("rpc/auth/password/change")
    Call<JsonObject> changePassword(@Body JsonObject jsonObject);

    @POST("rpc/auth/logout")
    Object logout(@Body JsonObject jsonObject, Continuation<? super Response<Void>> continuation);
}
