/*
 * Adds auth and standard headers to each outgoing OkHttp request, and refreshes the access token
 * when the saved login time shows it has expired. intercept reads the current user and compares
 * the seconds since the saved token time with the user's expiry. On expiry it calls getAuth under
 * a lock, where requestCount makes the caller that finds it at zero hit the refresh endpoint while
 * callers arriving with the count above zero take cachedAuth. A refreshed token is written back to
 * the user record and shared preferences before the header is set. Exceptions from the rest of the
 * chain become a synthetic JSON response.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.Auth;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.model.ServerErrorException;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.JsonObject;
import okhttp3.ResponseBody;

public final class AuthenticationInterceptor implements Interceptor {
    public static final Companion COMPANION = new Companion(null);
    public static final String TAG;
    public final PortfolioApp application;
    /**
     * Holds the result of the latest refresh for requests that arrive while requestCount is above
     * zero; it is set back to null when the count drops to zero.
     */
    public Auth cachedAuth;
    public final AuthApiGuestService authApiGuestService;
    /**
     * Counts requests currently inside the expired-token path; the one that raises it from zero
     * does the network refresh.
     */
    public AtomicInteger requestCount;
    public final AppDatabaseManager providerManager;
    public final SharedPreferencesManager sharedPreferencesManager;

    /**
     * Holds the static tag accessor; the DefaultConstructorMarker constructor only delegates to
     * the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return AuthenticationInterceptor.getStaticTag();
        }
    }

    static {
        String simpleName = AuthenticationInterceptor.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "AuthenticationInterceptor::class.java.simpleName");
        TAG = simpleName;
    }

    public AuthenticationInterceptor(PortfolioApp mApplication, AppDatabaseManager mProviderManager, AuthApiGuestService mAuthApiGuestService, SharedPreferencesManager mSharedPreferencesManager) {
        Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
        Intrinsics.checkParameterIsNotNull(mProviderManager, "mProviderManager");
        Intrinsics.checkParameterIsNotNull(mAuthApiGuestService, "mAuthApiGuestService");
        Intrinsics.checkParameterIsNotNull(mSharedPreferencesManager, "mSharedPreferencesManager");
        this.application = mApplication;
        this.providerManager = mProviderManager;
        this.authApiGuestService = mAuthApiGuestService;
        this.sharedPreferencesManager = mSharedPreferencesManager;
        this.requestCount = new AtomicInteger(0);
    }

    public static final String getStaticTag() {
        return TAG;
    }

    /**
     * When needProcess is true, runs the refresh call synchronously and stores the response body
     * in cachedAuth; otherwise it returns cachedAuth as it stands. An IOException returns null and
     * leaves cachedAuth untouched. Retrofit gives a null body for a non-2xx reply, so cachedAuth
     * can be null after a refused refresh.
     */
    public final Auth getAuth(MFUser user, boolean needProcess) {
        // Java monitors are re-entrant, so entering this block from intercept's own synchronized
        // block on the same object does not deadlock.
        synchronized (this) {
            ILocalFLogger logger = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("getAuth needProcess=");
            stringBuilder.append(needProcess);
            stringBuilder.append(" mCount=");
            stringBuilder.append(this.requestCount);
            logger.d(tag, stringBuilder.toString());
            if (needProcess) {
                JsonObject requestBody = new JsonObject();
                // The refresh request is a JSON object whose single field refreshToken comes from
                // the user record.
                requestBody.addProperty("refreshToken", user.getRefreshToken());
                try {
                    retrofit2.Response response = this.authApiGuestService.tokenRefresh(requestBody).execute();
                    ILocalFLogger refreshLogger = FLogger.INSTANCE.getLocal();
                    String authenticatorTag = TokenAuthenticator.Companion.getTAG();
                    StringBuilder refreshMessage = new StringBuilder();
                    refreshMessage.append("Refresh Token error=");
                    refreshMessage.append(response.code());
                    refreshMessage.append(" body=");
                    refreshMessage.append(response.errorBody());
                    refreshLogger.d(authenticatorTag, refreshMessage.toString());
                    this.cachedAuth = (Auth) response.body();
                } catch (IOException e) {
                    ILocalFLogger errorLogger = FLogger.INSTANCE.getLocal();
                    String errorTag = TAG;
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append("getAuth needProcess=");
                    errorMessage.append(needProcess);
                    errorMessage.append(" mCount=");
                    errorMessage.append(this.requestCount);
                    errorMessage.append(" exception=");
                    errorMessage.append(e.getMessage());
                    errorLogger.d(errorTag, errorMessage.toString());
                    e.printStackTrace();
                    return null;
                }
            }
            return this.cachedAuth;
        }
    }

    /**
     * Builds the outgoing request from the incoming one, decides whether the token needs a
     * refresh, and adds headers. It then always returns a Response, real or synthetic, rather than
     * letting chain exceptions escape.
     */
    @Override
    public Response intercept(Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        MFUser currentUser = this.providerManager.getUserProvider().getCurrentUser();
        // A missing user or an empty token skips all auth handling; the request still gets the
        // content-type, user-agent and locale headers below.
        String userAccessToken = currentUser != null ? currentUser.getUserAccessToken() : null;
        if (!TextUtils.isEmpty(userAccessToken)) {
            long accessTokenTime = this.sharedPreferencesManager.getAccessTokenTime();
            // Elapsed whole seconds since the token was stored. For example, a token saved
            // 3,600,500 ms ago gives 3600; with an expiry of 3600 that counts as expired because
            // the test uses >=.
            long loginDurationInSeconds = (System.currentTimeMillis() - accessTokenTime) / 1000;
            ILocalFLogger logger = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("loginDurationInSeconds = ");
            stringBuilder.append(loginDurationInSeconds);
            stringBuilder.append(" tokenExpiresIn ");
            Intrinsics.checkExpressionValueIsNotNull(currentUser, "currentUser");
            stringBuilder.append(currentUser.getAccessTokenExpiresIn());
            logger.d(tag, stringBuilder.toString());
            // The expiry is compared as a number of seconds relative to the saved token time, not
            // as an absolute timestamp.
            if (loginDurationInSeconds >= ((long) currentUser.getAccessTokenExpiresIn())) {
                Auth auth;
                // Only the first concurrent request refreshes the token; the others reuse the cached result.
                Auth refreshedAuth;
                synchronized (this) {
                    // Only the caller that moves the count from 0 to 1 performs the network
                    // refresh. Later callers entering the lock while the count is above zero get
                    // cachedAuth instead.
                    boolean needProcess = this.requestCount.getAndIncrement() == 0;
                    try {
                        refreshedAuth = getAuth(currentUser, needProcess);
                    } catch (RuntimeException e) {
                        // On an unchecked failure the increment is undone before rethrowing.
                        // Otherwise the count would never return to zero, and no later request
                        // would get needProcess true.
                        if (this.requestCount.decrementAndGet() == 0) {
                            this.cachedAuth = null;
                        }
                        throw e;
                    }
                }
                // The last request to leave resets cachedAuth, so a result from this round is not
                // handed to requests in a later round.
                if (this.requestCount.decrementAndGet() == 0) {
                    this.cachedAuth = null;
                    auth = refreshedAuth;
                } else {
                    auth = refreshedAuth;
                }
                ILocalFLogger countLogger = FLogger.INSTANCE.getLocal();
                String countTag = TAG;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("intercept decrementAndGet mCount=");
                stringBuilder2.append(this.requestCount);
                countLogger.d(countTag, stringBuilder2.toString());
                // Only a result carrying an access token replaces stored credentials; a null
                // result from a failed or empty refresh falls through to sending the old token.
                if ((auth != null ? auth.getAccessToken() : null) != null) {
                    currentUser.setUserAccessToken(auth.getAccessToken());
                    currentUser.setRefreshToken(auth.getRefreshToken());
                    currentUser.setAccessTokenExpiresAt(BaseDateHelper.formatUtcIsoDate(auth.getAccessTokenExpiresAt()));
                    Integer accessTokenExpiresIn = auth.getAccessTokenExpiresIn();
                    // A missing expires-in is stored as 0, so the next request treats the token as
                    // expired as soon as the elapsed seconds reach 0.
                    int expiresIn = 0;
                    if (accessTokenExpiresIn != null) {
                        expiresIn = accessTokenExpiresIn.intValue();
                    }
                    currentUser.setAccessTokenExpiresIn(expiresIn);
                    ILocalFLogger tokenLogger = FLogger.INSTANCE.getLocal();
                    String tokenTag = TAG;
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("Token refreshed, userOnboardingComplete=");
                    stringBuilder3.append(currentUser.isOnboardingComplete());
                    tokenLogger.d(tokenTag, stringBuilder3.toString());
                    // The user record and preferences are saved before the header is added, and
                    // the token time is reset to now so the elapsed-seconds check starts again
                    // from zero.
                    this.providerManager.getUserProvider().saveUser(currentUser);
                    this.sharedPreferencesManager.setUserAccessToken(auth.getAccessToken());
                    this.sharedPreferencesManager.setAccessTokenTime(System.currentTimeMillis());
                    requestBuilder.addHeader("Authorization", "Bearer " + auth.getAccessToken());
                    requestBuilder.build();
                } else {
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append("Bearer ");
                    if (userAccessToken != null) {
                        stringBuilder4.append(userAccessToken);
                        requestBuilder.addHeader("Authorization", stringBuilder4.toString());
                        requestBuilder.build();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                StringBuilder stringBuilder5 = new StringBuilder();
                stringBuilder5.append("Bearer ");
                if (userAccessToken != null) {
                    stringBuilder5.append(userAccessToken);
                    requestBuilder.addHeader("Authorization", stringBuilder5.toString());
                    requestBuilder.build();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // These three headers go on every request, authenticated or not.
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("User-Agent", AppUserAgent.INSTANCE.getUserAgent());
        requestBuilder.addHeader("locale", this.application.getCurrentLocale());
        try {
            // proceed hands the request to the rest of the chain; any exception from it, including
            // network failures, is caught below and turned into a response.
            Response response = chain.proceed(requestBuilder.build());
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(requestBuilder.build())");
            return response;
        } catch (Exception e) {
            ServerError serverError;
            // Exceptions map to codes as follows: a ServerErrorException keeps its own server
            // error, an unknown host gives 601, a socket timeout gives 408, and anything else
            // gives 600. For example, a DNS failure yields a response with code 601 and that
            // ServerError as its JSON body.
            if (e instanceof ServerErrorException) {
                ILocalFLogger errorLogger = FLogger.INSTANCE.getLocal();
                String errorTag = TAG;
                StringBuilder stringBuilder6 = new StringBuilder();
                stringBuilder6.append("exception=");
                ServerErrorException serverErrorException = (ServerErrorException) e;
                stringBuilder6.append(serverErrorException.getServerError());
                errorLogger.d(errorTag, stringBuilder6.toString());
                serverError = serverErrorException.getServerError();
            } else if (e instanceof UnknownHostException) {
                serverError = new ServerError(601, "");
            } else if (e instanceof SocketTimeoutException) {
                serverError = new ServerError(408, "");
            } else {
                serverError = new ServerError(600, "");
            }
            Response.Builder responseBuilder = new Response.Builder();
            // The synthetic response reuses a request built from the same builder, is marked
            // HTTP/1.1, and carries the ServerError serialized by Gson as a JSON body.
            responseBuilder.request(requestBuilder.build());
            responseBuilder.protocol(Protocol.HTTP_1_1);
            Integer code = serverError.getCode();
            Intrinsics.checkExpressionValueIsNotNull(code, "serverError.code");
            // A null code in the server error fails this check with an exception instead of
            // producing a response.
            responseBuilder.code(code.intValue());
            String message = serverError.getMessage();
            // OkHttp's Response.Builder rejects a null message at build time, so a missing message
            // is replaced with an empty string.
            if (message == null) {
                message = "";
            }
            responseBuilder.message(message);
            MediaType mediaType = MediaType.parse("application/json");
            responseBuilder.body(ResponseBody.create(mediaType, new Gson().toJson(serverError)));
            responseBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
            responseBuilder.addHeader("User-Agent", AppUserAgent.INSTANCE.getUserAgent());
            responseBuilder.addHeader("Locale", this.application.getCurrentLocale());
            Response errorResponse = responseBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(errorResponse, "Response.Builder()\n     \u2026                 .build()");
            return errorResponse;
        }
    }
}
