package com.portfolio.platform.data.source.remote;

import com.solrerio.Body;
import com.solrerio.Continuation;
import com.solrerio.JsonObject;
import com.solrerio.POST;
import com.solrerio.Response;
import com.portfolio.platform.data.Auth;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;

import retrofit2.Call;

/**
 * Most calls here are suspend calls. The two token calls instead return a Retrofit Call, which the
 * caller can execute blocking or enqueue, so they can run outside coroutine code.
 */
public interface AuthApiGuestService {
    @POST("rpc/auth/check-account-existence-by-email")
    Object checkAuthenticationEmailExisting(@Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    @POST("rpc/auth/check-account-existence-by-social")
    Object checkAuthenticationSocialExisting(@Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    @POST("rpc/auth/login")
    Object loginWithEmail(@Body JsonObject jsonObject, Continuation<? super Response<Auth>> continuation);

    @POST("rpc/auth/login-with")
    Object loginWithSocial(@Body JsonObject jsonObject, Continuation<? super Response<Auth>> continuation);

    /**
     * `Response<Void>`: only the status code and headers carry a result, since there is no body to
     * read.
     */
    @POST("rpc/auth/password/request-reset")
    Object passwordRequestReset(@Body JsonObject jsonObject, Continuation<? super Response<Void>> continuation);

    /**
     * The register calls take typed request objects. The login calls take a hand-built JsonObject.
     */
    @POST("rpc/auth/register")
    Object registerEmail(@Body SignUpEmailAuth signUpEmailAuth, Continuation<? super Response<Auth>> continuation);

    @POST("rpc/auth/register-with")
    Object registerSocial(@Body SignUpSocialAuth signUpSocialAuth, Continuation<? super Response<Auth>> continuation);

    @POST("rpc/auth/request-email-otp")
    Object requestEmailOtp(@Body JsonObject jsonObject, Continuation<? super Response<Void>> continuation);

    @POST("rpc/auth/token/exchange-legacy")
    Call<Auth> tokenExchangeLegacy(@Body JsonObject jsonObject);

    @POST("rpc/auth/token/refresh")
    Call<Auth> tokenRefresh(@Body JsonObject jsonObject);

    @POST("rpc/auth/verify-email-otp")
    Object verifyEmailOtp(@Body JsonObject jsonObject, Continuation<? super Response<Void>> continuation);
}
