/*
 * OkHttp authenticator that, when a request is rejected, obtains a new access token for the
 * current user and retries the request with a Bearer header. authenticate uses authCount to decide
 * whether this call is the first of the concurrent ones. Only that caller passes needProcess true
 * to getAuth, which under the object's lock either exchanges a legacy token or refreshes,
 * depending on the error code in the rejected body. The resulting Auth is shared through the auth
 * field, and every concurrent caller updates the stored user and preferences from it. A 5xx
 * refresh response becomes a ServerErrorException, and a failed refresh by the first caller forces
 * a logout.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.Auth;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.model.ServerErrorException;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.helper.AppHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.ResponseBody;

public final class TokenAuthenticator implements Authenticator {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    /**
     * Counts authenticate calls in progress. The move from 0 to 1 picks the caller that does the
     * network work, and the return to 0 clears auth.
     */
    public AtomicInteger authCount;
    /**
     * Token result shared between concurrent authenticate calls; getAuth writes it and every
     * caller reads it after getAuth returns.
     */
    public Auth auth;
    public final AuthApiGuestService authApiGuestService;
    public final AppDatabaseManager providerManager;
    public final SharedPreferencesManager sharedPreferencesManager;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return TokenAuthenticator.TAG;
        }
    }

    static {
        // Every log line here is tagged with the class's simple name.
        String simpleName = TokenAuthenticator.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "TokenAuthenticator::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * All three collaborators must be non-null; authCount starts at 0, so the first authenticate
     * call does the refresh.
     */
    public TokenAuthenticator(AppDatabaseManager appDatabaseManager, AuthApiGuestService authApiGuestService2, SharedPreferencesManager sharedPreferencesManager2) {
        Intrinsics.checkParameterIsNotNull(appDatabaseManager, "mProviderManager");
        Intrinsics.checkParameterIsNotNull(authApiGuestService2, "mAuthApiGuestService");
        Intrinsics.checkParameterIsNotNull(sharedPreferencesManager2, "mSharedPreferencesManager");
        this.providerManager = appDatabaseManager;
        this.authApiGuestService = authApiGuestService2;
        this.sharedPreferencesManager = sharedPreferencesManager2;
        this.authCount = new AtomicInteger(0);
    }

    /**
     * Returns the retrofit refresh response when a refresh ran to completion, and null in every
     * other outcome; callers take the token from auth rather than from this return value. Because
     * the method is synchronized on this, a non-first caller waits for any running exchange or
     * refresh to end before it returns null.
     */
    public final retrofit2.Response<Auth> getAuth(MFUser mFUser, Response response, boolean z) {
        try {
            synchronized (this) {
                FLogger.INSTANCE.getLocal().d(TAG, "getAuth needProcess=" + z + " mCount=" + this.authCount);
                if (!z) {
                    return null;
                }
                // With no refresh token the user holds a legacy token. The access token and a
                // client id derived from the user id are exchanged, auth is set from the reply
                // body, and null is returned, so authenticate relies on auth alone.
                if (TextUtils.isEmpty(mFUser.getRefreshToken())) {
                    JsonObject jsonObject3 = new JsonObject();
                    FLogger.INSTANCE.getLocal().d(TAG, "Exchange Legacy Token");
                    jsonObject3.addProperty("accessToken", mFUser.getUserAccessToken());
                    AppHelper.Companion companion5 = AppHelper.Companion;
                    String userId = mFUser.getUserId();
                    Intrinsics.checkExpressionValueIsNotNull((Object) userId, "user.userId");
                    jsonObject3.addProperty("clientId", companion5.getClientId(userId));
                    this.auth = (Auth) this.authApiGuestService.tokenExchangeLegacy(jsonObject3).execute().body();
                    return null;
                }
                ResponseBody a = response.body();
                if (a == null) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                // Only the first line of the rejected response body is read and parsed; an empty
                // or missing line yields no JSON and therefore no error code.
                String readLine = new BufferedReader(new InputStreamReader(a.byteStream())).readLine();
                if (readLine == null) {
                    readLine = "";
                }
                int length = readLine.length();
                int i = 0;
                while (i < length) {
                    sb.append(readLine.charAt(i));
                    i++;
                }
                String sb2 = sb.toString();
                Intrinsics.checkExpressionValueIsNotNull((Object) sb2, "sb.toString()");
                JsonElement a2 = sb2.isEmpty() ? null : new JsonParser().parse(sb2);
                Integer valueOf;
                JsonObject errorObject;
                JsonElement errorElement;
                // A body that parses as JSON but not as an object makes getAsJsonObject throw, and
                // the exception leaves through the outer catch.
                if (a2 != null && (errorObject = a2.getAsJsonObject()) != null && (errorElement = errorObject.get("_error")) != null) {
                    valueOf = errorElement.getAsInt();
                } else {
                    valueOf = null;
                }
                // Code 401026, logged as a failed legacy exchange, returns null without attempting
                // a refresh.
                if (valueOf != null && valueOf.intValue() == 401026) {
                    FLogger.INSTANCE.getLocal().d(TAG, "Exchange Legacy Token failed");
                    return null;
                } else if (valueOf != null && valueOf.intValue() == 401011) {
                    FLogger.INSTANCE.getLocal().d(TAG, "Refresh Token");
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("refreshToken", mFUser.getRefreshToken());
                    try {
                        retrofit2.Response<Auth> s = this.authApiGuestService.tokenRefresh(jsonObject).execute();
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        String str2 = TAG;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Refresh Token error=");
                        sb3.append(s != null ? Integer.valueOf(s.code()) : null);
                        sb3.append(" body=");
                        sb3.append(s != null ? s.errorBody() : null);
                        local.d(str2, sb3.toString());
                        this.auth = s != null ? (Auth) s.body() : null;
                        return s;
                    } catch (Exception e) {
                        ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                        local2.d(TAG, "getAuth needProcess=" + z + " mCount=" + this.authCount + " exception=" + e.getMessage());
                        e.printStackTrace();
                        return null;
                    }
                } else if (valueOf == null || valueOf.intValue() != 401005) {
                    ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
                    String str3 = TAG;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("unauthorized: error = ");
                    sb4.append(sb2);
                    local3.d(str3, sb4.toString());
                    FLogger.INSTANCE.getLocal().d(TAG, "Refresh Token");
                    JsonObject jsonObject2 = new JsonObject();
                    jsonObject2.addProperty("refreshToken", mFUser.getRefreshToken());
                    try {
                        retrofit2.Response<Auth> s2 = this.authApiGuestService.tokenRefresh(jsonObject2).execute();
                        ILocalFLogger local4 = FLogger.INSTANCE.getLocal();
                        String str4 = TAG;
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("Refresh Token error=");
                        sb5.append(s2 != null ? Integer.valueOf(s2.code()) : null);
                        sb5.append(" body=");
                        sb5.append(s2 != null ? s2.errorBody() : null);
                        local4.d(str4, sb5.toString());
                        this.auth = s2 != null ? (Auth) s2.body() : null;
                        return s2;
                    } catch (Exception e2) {
                        ILocalFLogger local5 = FLogger.INSTANCE.getLocal();
                        String tag = AuthenticationInterceptor.COMPANION.getTAG();
                        local5.d(tag, "getAuth needProcess=" + z + " mCount=" + this.authCount + " exception=" + e2.getMessage());
                        e2.printStackTrace();
                        return null;
                    }
                } else {
                    FLogger.INSTANCE.getLocal().d(TAG, "Token is in black list");
                    return null;
                }
            }
        } catch (Throwable th) {
            // Rethrows unchanged, so checked exceptions from execute and readLine escape without a
            // throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override // okhttp3.Authenticator
    public Request authenticate(Route route, Response response) {
        try {
            String str;
            Intrinsics.checkParameterIsNotNull(response, "response");
            MFUser b = this.providerManager.getUserProvider().getCurrentUser();
            if ((b != null ? b.getUserAccessToken() : null) == null || TextUtils.isEmpty(b.getUserAccessToken())) {
                FLogger.INSTANCE.getLocal().d(TAG, "unauthorized: userAccessToken is null or empty");
                return null;
            }
            // Only the caller that moves authCount from 0 to 1 does the exchange or refresh, and
            // it first clears any auth left from before. Callers arriving while the count is above
            // 0 pass false and reuse whatever auth holds when they read it.
            boolean z = this.authCount.getAndIncrement() == 0;
            if (z) {
                this.auth = null;
            }
            retrofit2.Response<Auth> auth2 = getAuth(b, response, z);
            // auth is copied before the decrement because the last caller to leave resets it to
            // null. With two overlapping calls, whichever leaves first brings the count from 2 to
            // 1 and keeps auth; the other brings it to 0 and clears it.
            Auth auth3 = this.auth;
            if (this.authCount.decrementAndGet() == 0) {
                this.auth = null;
            }
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str2 = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("authenticate decrementAndGet mCount=");
            sb.append(this.authCount);
            sb.append(" address=");
            sb.append(this);
            local.d(str2, sb.toString());
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String str3 = TAG;
            local2.d(str3, "old headers=" + response.request().headers().toString());
            // A new access token updates the user's tokens and expiry (expires-in defaults to 0
            // when absent), the stored preference token and time, and the persisted user. The
            // original request is then retried with its Authorization header replaced.
            if (!(auth3 == null || (str = auth3.getAccessToken()) == null)) {
                b.setUserAccessToken(str);
                b.setRefreshToken(auth3.getRefreshToken());
                b.setAccessTokenExpiresAt(BaseDateHelper.formatUtcIsoDate(auth3.getAccessTokenExpiresAt()));
                Integer accessTokenExpiresIn = auth3.getAccessTokenExpiresIn();
                b.setAccessTokenExpiresIn(accessTokenExpiresIn != null ? accessTokenExpiresIn.intValue() : 0);
                ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
                String str4 = TAG;
                local3.d(str4, "accessToken and refreshToken updated, userOnboardingComplete=" + b.isOnboardingComplete());
                this.sharedPreferencesManager.setUserAccessToken(str);
                this.sharedPreferencesManager.setAccessTokenTime(System.currentTimeMillis());
                this.providerManager.getUserProvider().updateUser(b);
                Request.Builder f = response.request().newBuilder();
                f.header("Authorization", "Bearer " + str);
                return f.build();
            } else if (auth2 != null && auth2.code() >= 500 && auth2.code() < 600) {
                ServerError serverError2 = new ServerError();
                serverError2.setCode(auth2.code());
                ResponseBody c = auth2.errorBody();
                if (c == null || (str3 = c.string()) == null) {
                    str3 = auth2.message();
                }
                serverError2.setMessage(str3);
                throw new ServerErrorException(serverError2);
            } else if (!z || auth2 == null) {
                return null;
            } else {
                // The first caller, when its refresh fails with a non-5xx status, forces a logout
                // with the server error parsed from the error body. If parsing fails, it still logs
                // out, passing null.
                try {
                    Gson gson = new Gson();
                    ResponseBody a = auth2.errorBody();
                    if (a == null || (str3 = a.string()) == null) {
                        str3 = auth2.message();
                    }
                    // A parse failure, or a null result such as from an empty body, lands in the
                    // catch below and logs out with null.
                    ServerError serverError3 = gson.fromJson(str3, ServerError.class);
                    Intrinsics.checkExpressionValueIsNotNull(serverError3, "serverError");
                    ILocalFLogger local4 = FLogger.INSTANCE.getLocal();
                    String str5 = TAG;
                    local4.d(str5, "forceLogout userMessage=" + serverError3.getUserMessage());
                    PortfolioApp.Companion.getInstance().forceLogout(serverError3);
                    return null;
                } catch (Exception e) {
                    FLogger.INSTANCE.getLocal().d(TAG, "forceLogout ex=" + e.getMessage());
                    e.printStackTrace();
                    PortfolioApp.Companion.getInstance().forceLogout((ServerError) null);
                    return null;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
