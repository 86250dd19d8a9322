/*
 * Coroutine use case that signs in through Weibo. It first configures the login manager with a key
 * from the loaded access object plus the Weibo redirect URI and scope, and then starts login on
 * the caller's activity. The login callback delivers the outcome later through onSuccess or
 * onError. runUseCase itself returns Unit once login has started, or an ErrorResponse with code
 * 600 if any step throws.
 */
package com.solrerio;

import android.app.Activity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.google.android.gms.common.ConnectionResult;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.Access;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.manager.SoLibraryLoader;
import com.portfolio.platform.ui.BaseActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginWeiboUseCase extends CoroutineUseCase<LoginWeiboUseCase.RequestValues, LoginWeiboUseCase.LoginResponse, LoginWeiboUseCase.ErrorResponse> {
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag, set in the static block to the class's simple name and shared with the companion
     * and the login callbacks.
     */
    public static final String TAG;
    public final AppDataStore loginWeiboManager;

    public static final class ErrorResponse implements ErrorValue {
        /**
         * Either the code passed in by the login failure callback or the fixed 600 used when
         * runUseCase catches an exception.
         */
        public final int errorCode;

        public ErrorResponse(int i, ConnectionResult connectionResult) {
            this.errorCode = i;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }
    }

    public static final class LoginResponse implements ResponseValue {
        public final SignUpSocialAuth auth;

        public LoginResponse(SignUpSocialAuth signUpSocialAuth) {
            Intrinsics.checkParameterIsNotNull(signUpSocialAuth, "auth");
            this.auth = signUpSocialAuth;
        }

        public final SignUpSocialAuth getAuth() {
            return this.auth;
        }
    }

    public static final class RequestValues implements CoroutineUseCase.RequestValues {
        /**
         * Held weakly, so a request does not keep the activity alive; the activity may already be
         * collected when the use case runs.
         */
        public final WeakReference<BaseActivity> activityContext;

        public RequestValues(WeakReference<BaseActivity> weakReference) {
            Intrinsics.checkParameterIsNotNull(weakReference, "activityContext");
            this.activityContext = weakReference;
        }

        public final WeakReference<BaseActivity> getActivityContext() {
            return this.activityContext;
        }
    }

    /**
     * Static accessor through which the companion's getTag reads TAG.
     */
    public static final String access$getTag$cp() {
        return TAG;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public Object runUseCase(RequestValues requestValues, Continuation<? super Object> continuation) {
        Access access;
        try {
            FLogger.INSTANCE.getLocal().d(TAG, "running UseCase");
            AppDataStore appDataStore = this.loginWeiboManager;
            SoLibraryLoader soLibraryLoader = new SoLibraryLoader();
            PortfolioApp c = PortfolioApp.Companion.getInstance();
            // The key comes from the access object loaded for the app instance. A null access or a
            // null value falls back to an empty string, so setUp always receives a non-null key.
            String a2 = ((access = soLibraryLoader.loadAccess(c)) == null) ? null : access.getF();
            if (a2 == null) {
                a2 = "";
            }
            // Setup runs before login on the same manager instance.
            appDataStore.setUp(a2, SocialConfig.Companion.getWeiboRedirectUri(), SocialConfig.Companion.getWeiboScope());
            AppDataStore appDataStore2 = this.loginWeiboManager;
            // Null request values, a null reference or an already collected activity all reach
            // throwNpe, and the catch below turns that into error 600.
            WeakReference<BaseActivity> activityContext = requestValues != null ? requestValues.getActivityContext() : null;
            if (activityContext != null) {
                Object obj = activityContext.get();
                if (obj != null) {
                    Intrinsics.checkExpressionValueIsNotNull(obj, "requestValues?.activityContext!!.get()!!");
                    appDataStore2.login((Activity) obj, new GoogleLoginCallback() {
                        @Override
                        public void onLoginFailed(int errorCode, ConnectionResult connectionResult, String errorMessage) {
                            FLogger.INSTANCE.getLocal().d(LoginWeiboUseCase.Companion.getTag(), "Inside .onLoginFailed with errorCode=" + errorCode + ", connectionResult=" + connectionResult);
                            // Failures are reported asynchronously through onError, with the code
                            // and connection result supplied by the login manager.
                            LoginWeiboUseCase.this.onError(new ErrorResponse(errorCode, connectionResult));
                        }

                        @Override
                        public void onLoginSuccess(SignUpSocialAuth auth) {
                            Intrinsics.checkParameterIsNotNull(auth, "auth");
                            FLogger.INSTANCE.getLocal().d(LoginWeiboUseCase.Companion.getTag(), "Inside .onLoginSuccess with auth=" + auth);
                            // On success the returned social auth is wrapped in a LoginResponse
                            // and passed to onSuccess.
                            LoginWeiboUseCase.this.onSuccess(new LoginResponse(auth));
                        }
                    });
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().d(TAG, "Inside .run failed with exception=" + e);
            // Unlike callback failures, an exception here is returned as the result value instead
            // of being passed to onError.
            return new ErrorResponse(600, null);
        }
        // Unit only means login was started; the real result arrives later through the callback.
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getTag() {
            return LoginWeiboUseCase.access$getTag$cp();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        String simpleName = LoginWeiboUseCase.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LoginWeiboUseCase::class.java.simpleName");
        TAG = simpleName;
    }

    public LoginWeiboUseCase(AppDataStore appDataStore) {
        Intrinsics.checkParameterIsNotNull(appDataStore, "mLoginWeiboManager");
        this.loginWeiboManager = appDataStore;
    }
}
