/*
 * Handles OAuth tokens for a remote API through UaApiService and keeps them in the UASharePref
 * singleton. authorize exchanges an authorization code for a token, and AuthCodeSuccessCallback
 * saves it. fetchAccessToken emits the stored token as JSON while it is fresh, and otherwise
 * builds a refresh call that uses the stored refresh token. logout calls putOAuthConnection for
 * the stored user id and clears the token through RefreshSuccessCallback or RefreshErrorCallback,
 * or clears it locally when no user id is stored. Network calls are retried up to three times and
 * deliver their results on the Android main thread.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.ua.UAAccessToken;
import com.portfolio.platform.underamour.UASharePref;
import com.portfolio.platform.underamour.UAValues;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UAAuthorizationManager {
    public static final String TAG;
    /**
     * Client credentials sent on every call; clientId appears twice in each call, once as the
     * client id and once more in a later parameter.
     */
    public String clientId;
    public String clientSecret;
    public UaApiService uaApi;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // The Companion holds nothing; TAG is the class's simple name and serves as the log tag
        // here and in the callbacks.
        new Companion(null);
        String simpleName = UAAuthorizationManager.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "UAAuthorizationManager::class.java.simpleName");
        TAG = simpleName;
    }

    public UAAuthorizationManager(UaApiService uaApiService, String str, String str2) {
        Intrinsics.checkParameterIsNotNull(uaApiService, "uaApi");
        Intrinsics.checkParameterIsNotNull(str, "clientId");
        Intrinsics.checkParameterIsNotNull(str2, "clientSecret");
        this.uaApi = uaApiService;
        this.clientId = str;
        this.clientSecret = str2;
    }

    public static final String getTAG() {
        return TAG;
    }

    /**
     * Counts as expired when expiresAt minus the current time in milliseconds is at most UAValues'
     * expiry margin. If getExpiryMillis returned 60000, a token with 30000 ms left would count as
     * expired and one with 90000 ms left would not. Throws NullPointerException when no token or
     * no expiry time is stored.
     */
    public final boolean isAccessTokenExpired() {
        Long l;
        UAAccessToken accessTokenResponse = UASharePref.Companion.getInstance().getAccessTokenResponse();
        if (accessTokenResponse != null) {
            l = accessTokenResponse.getExpiresAt();
        } else {
            l = null;
        }
        if (l != null) {
            return l.longValue() - System.currentTimeMillis() <= UAValues.Companion.getExpiryMillis();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * On the fresh path, the stored UAAccessToken goes through Gson and JsonParser so that this
     * path also emits a JsonObject, and Observable.just emits it at once without any network call.
     */
    public final Observable<JsonObject> fetchAccessToken() {
        if (!isAccessTokenExpired()) {
            FLogger.INSTANCE.getLocal().d(TAG, "access token does not expire. Use old access token");
            JsonElement element = new JsonParser().parse(new Gson().toJson(UASharePref.Companion.getInstance().getAccessTokenResponse()));
            Intrinsics.checkExpressionValueIsNotNull((Object) element, "JsonParser().parse(Gson(\u2026ance.getUAAccessToken()))");
            Observable<JsonObject> observable = Observable.just(element.getAsJsonObject());
            Intrinsics.checkExpressionValueIsNotNull((Object) observable, "Observable.just(JsonPars\u2026ssToken())).asJsonObject)");
            return observable;
        }
        FLogger.INSTANCE.getLocal().d(TAG, "access token expired. Need to get new access token");
        UaApiService uaApiService = this.uaApi;
        // The refresh grant needs a stored refresh token; without one the method throws
        // NullPointerException before it builds any request.
        String value = UAValues.GrantType.REFRESH_TOKEN.getValue();
        String str = this.clientId;
        String str2 = this.clientSecret;
        UAAccessToken accessTokenResponse2 = UASharePref.Companion.getInstance().getAccessTokenResponse();
        String refreshToken = accessTokenResponse2 != null ? accessTokenResponse2.getRefreshToken() : null;
        if (refreshToken != null) {
            String value2 = UAValues.ContentType.X_WWW_FORM_URLENCODED.getValue();
            String str3 = this.clientId;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.US");
            String value3 = UAValues.Authorization.BEARER.getValue();
            Object[] objArr = {UASharePref.Companion.getInstance().getAccessToken()};
            // The Authorization header fills the BEARER pattern with the current access token,
            // formatted with Locale.US so the result does not depend on the device locale.
            String format = String.format(locale, value3, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
            // retry(3) resubscribes up to three more times after an error before the error is
            // passed on, and results are delivered on the main thread; nothing here subscribes, so
            // the caller has to subscribe for the refresh to run.
            Observable<JsonObject> observable = uaApiService.refreshAccessToken(value, str, str2, refreshToken, value2, str3, format).retry(3L).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull((Object) observable, "uaApi.refreshAccessToken\u2026dSchedulers.mainThread())");
            return observable;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Requires a stored access token; without one it throws before anything is logged.
     */
    public final void logout(UnderArmourManager.LogoutCallback logoutCallback) {
        String userId;
        if (UASharePref.Companion.getInstance().getAccessToken() == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        FLogger.INSTANCE.getLocal().d(TAG, "logout, token stored: " + (UASharePref.Companion.getInstance().getAccessTokenResponse() != null));
        UAAccessToken accessTokenResponse = UASharePref.Companion.getInstance().getAccessTokenResponse();
        if (accessTokenResponse != null) {
            userId = accessTokenResponse.getUserId();
        } else {
            userId = null;
        }
        // With no stored user id the server is not contacted: the token is cleared locally and
        // onLoggedOut is called right away.
        if (userId != null) {
            UaApiService uaApiService = this.uaApi;
            UAAccessToken accessTokenResponse2 = UASharePref.Companion.getInstance().getAccessTokenResponse();
            String userId2 = accessTokenResponse2 != null ? accessTokenResponse2.getUserId() : null;
            if (userId2 != null) {
                String str2 = this.clientId;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                Locale locale = Locale.US;
                Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.US");
                String value = UAValues.Authorization.BEARER.getValue();
                Object[] objArr = {UASharePref.Companion.getInstance().getAccessToken()};
                String format = String.format(locale, value, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
                // Both consumers clear the saved token and report logout, so the callback fires
                // whether the call succeeds or still fails after its retries.
                uaApiService.putOAuthConnection(userId2, str2, str2, format).retry(3L).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshSuccessCallback(logoutCallback), new RefreshErrorCallback(logoutCallback));
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        UASharePref.Companion.getInstance().saveAccessToken(null, false);
        if (logoutCallback != null) {
            logoutCallback.onLoggedOut();
        }
    }

    public final void authorize(String str, UnderArmourManager.AuthCallback authCallback) {
        Intrinsics.checkParameterIsNotNull(str, "authorizationCode");
        // Subscribes here, so the exchange starts at once; after up to three retries,
        // AuthCodeSuccessCallback saves the token or AuthCodeErrorCallback reports the message,
        // both on the main thread.
        this.uaApi.requestAccessToken(UAValues.GrantType.AUTHORIZATION_CODE.getValue(), this.clientId, this.clientSecret, str, UAValues.ContentType.X_WWW_FORM_URLENCODED.getValue(), this.clientId).retry(3L).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthCodeSuccessCallback(authCallback), new AuthCodeErrorCallback(authCallback));
    }
}
