/*
 * Client for a remote fitness API reached through Retrofit. Each authorization or sync operation
 * first checks whether the helper it needs exists and, if not, calls initRetrofit. initRetrofit
 * loads the client credentials, builds one OkHttp-backed Retrofit instance, and creates the
 * authorization, data-source and activity helpers on a single UaApiService. The operation then
 * delegates to its helper. Login state is read separately, from the access token stored in
 * UASharePref.
 */
package com.solrerio;

import android.text.TextUtils;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.Access;
import com.portfolio.platform.data.model.ua.UAActivityTimeSeries;
import com.portfolio.platform.manager.SoLibraryLoader;
import com.portfolio.platform.underamour.UASharePref;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class UnderArmourManager {
    /**
     * The same instance is passed to both workoutHelper and timeSeriesHelper when initRetrofit
     * runs.
     */
    public UAAuthorizationManager authHelper;
    /**
     * Empty until initRetrofit runs. buildAuthorizationUrl treats an empty value as the sign that
     * setup has not happened yet.
     */
    public String clientId = "";
    public String clientSecret = "";
    public Retrofit retrofit;
    /**
     * Used only to build the authorization URL, separately from the Retrofit base URL chosen in
     * initRetrofit.
     */
    public OAuthUrlBuilder uaUrlBuilder = new OAuthUrlBuilder("https://www.mapmyfitness.com/v7.1/");
    public UaApiService uaApi;
    public UaDataSourceManager workoutHelper;
    public UAActivityManager timeSeriesHelper;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface AuthCallback {
        void onAuthFailed(String message);

        void onAuthorized();
    }

    public interface LogoutCallback {
        void onLoggedOut();
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * The continuation is not used and the work starts at once. The outcome reaches authCallback,
     * and the method always returns Unit.INSTANCE.
     */
    public final Object authenticate(String authCode, AuthCallback authCallback, Continuation<? super Unit> continuation) {
        if (this.authHelper == null) {
            // initRetrofit rebuilds every helper, not only authHelper, so it replaces any helpers
            // that already exist.
            initRetrofit();
        }
        UAAuthorizationManager authManager = this.authHelper;
        if (authManager != null) {
            authManager.authorize(authCode, authCallback);
        }
        return Unit.INSTANCE;
    }

    public final Object buildAuthorizationUrl(String redirectUrl, Continuation<? super String> continuation) {
        // Setup here is keyed on clientId rather than on a helper. If the loaded id is empty,
        // every call runs initRetrofit again.
        if (TextUtils.isEmpty(this.clientId)) {
            initRetrofit();
        }
        String id = this.clientId;
        if (id == null) {
            id = "";
        }
        String buildAuthorizeUrl = this.uaUrlBuilder.buildAuthorizeUrl(id, redirectUrl).toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) buildAuthorizeUrl, "uaUrlBuilder.buildOAuth2\u2026, redirectUrl).toString()");
        return buildAuthorizeUrl;
    }

    public final void initRetrofit() {
        // When SoLibraryLoader returns null, or either loaded value is null, the field becomes the
        // empty string. After these two assignments neither clientId nor clientSecret is null.
        Access loadAccess = new SoLibraryLoader().loadAccess(PortfolioApp.Companion.getInstance());
        String empty = "";
        String loadedId;
        this.clientId = (loadAccess == null || (loadedId = loadAccess.getB()) == null) ? empty : loadedId;
        String loadedSecret;
        this.clientSecret = (loadAccess == null || (loadedSecret = loadAccess.getC()) == null) ? empty : loadedSecret;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log no request or response data.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The API's address comes from the server setting, as the app's other services do.
        retrofitBuilder.baseUrl(ServerUrlProvider.Companion.getBaseUrl(PortfolioApp.Companion.getInstance(), 0, "7.1") + "/");
        // These factories let UaApiService methods return RxJava2 types, with Gson converting the
        // bodies.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(okHttpClient);
        this.retrofit = retrofitBuilder.build();
        Retrofit currentRetrofit = this.retrofit;
        // The nested checks follow the order in which the helpers depend on one another. The API
        // service comes first, then the auth manager built from it and the credentials, then the
        // workout helper from both, and last the activity helper, which also takes clientId. A
        // null at any step throws a NullPointerException and leaves the helpers built so far in
        // place.
        if (currentRetrofit != null) {
            this.uaApi = currentRetrofit.create(UaApiService.class);
            UaApiService uaApiService = this.uaApi;
            if (uaApiService != null) {
                String authClientId = this.clientId;
                if (authClientId != null) {
                    String authClientSecret = this.clientSecret;
                    if (authClientSecret != null) {
                        this.authHelper = new UAAuthorizationManager(uaApiService, authClientId, authClientSecret);
                        UaApiService workoutApi = this.uaApi;
                        if (workoutApi != null) {
                            UAAuthorizationManager workoutAuthManager = this.authHelper;
                            if (workoutAuthManager != null) {
                                this.workoutHelper = new UaDataSourceManager(workoutApi, workoutAuthManager);
                                UaApiService timeSeriesApi = this.uaApi;
                                if (timeSeriesApi != null) {
                                    UAAuthorizationManager timeSeriesAuthManager = this.authHelper;
                                    if (timeSeriesAuthManager != null) {
                                        String timeSeriesClientId = this.clientId;
                                        if (timeSeriesClientId != null) {
                                            this.timeSeriesHelper = new UAActivityManager(timeSeriesApi, timeSeriesAuthManager, timeSeriesClientId);
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Depends only on the stored token, not on any helper, so it works before initRetrofit has
     * run. A null or empty token means logged out.
     */
    public final boolean isLoggedIn() {
        CharSequence charSequence = UASharePref.Companion.getInstance().getAccessToken();
        return !(charSequence == null || charSequence.length() == 0);
    }

    public final Object logout(LogoutCallback logoutCallback, Continuation<? super Unit> continuation) {
        // Same lazy setup as authenticate; the result arrives through logoutCallback.
        if (this.authHelper == null) {
            initRetrofit();
        }
        UAAuthorizationManager authManager = this.authHelper;
        if (authManager != null) {
            authManager.logout(logoutCallback);
        }
        return Unit.INSTANCE;
    }

    public final Object syncWorkouts(String deviceKey, Continuation<? super Unit> continuation) {
        if (this.workoutHelper == null) {
            initRetrofit();
        }
        // clientId and this call's deviceKey are set on the helper before registerDevice runs. A
        // null clientId is passed as the empty string.
        UaDataSourceManager uaDataSourceManager = this.workoutHelper;
        if (uaDataSourceManager != null) {
            String id = this.clientId;
            if (id == null) {
                id = "";
            }
            uaDataSourceManager.setClientId(id);
            uaDataSourceManager.setDeviceKey(deviceKey);
            uaDataSourceManager.registerDevice();
        }
        return Unit.INSTANCE;
    }

    public final Object uploadTimeSeries(UAActivityTimeSeries timeSeries, SuccessCallback successCallback, Continuation<? super Unit> continuation) {
        // timeSeriesHelper is the last helper initRetrofit builds, so this check also reruns setup
        // when an earlier run stopped partway.
        if (this.timeSeriesHelper == null) {
            initRetrofit();
        }
        UAActivityManager activityManager = this.timeSeriesHelper;
        if (activityManager != null) {
            activityManager.postActivityTimeSeries(timeSeries, successCallback);
        }
        return Unit.INSTANCE;
    }
}
