/*
 * Runs a login through GoogleLoginManager as a coroutine use case. It checks network availability
 * first, then passes the caller's activity to the manager along with a callback. Failures found
 * before the login starts are returned directly as ErrorValues: 601 for no network, and 600 for
 * any exception thrown while starting. The login outcome arrives later, through onSuccess with a
 * ResponseValues wrapping the SignUpSocialAuth, or through onError with the code the callback
 * reports. A successful start returns Unit, meaning the real result is delivered asynchronously.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.google.android.gms.common.ConnectionResult;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.ui.BaseActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class EmailAuthUseCase extends CoroutineUseCase<EmailAuthUseCase.RequestValues, EmailAuthUseCase.ResponseValues, EmailAuthUseCase.ErrorValues> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static block to the class's simple name.
     */
    public static final String TAG;
    public final GoogleLoginManager mLoginGoogleManager;

    /**
     * Error result exposing a numeric code: 600 or 601 from runUseCase, or whatever code the login
     * callback passes.
     */
    public static final class ErrorValues implements CoroutineUseCase.ErrorValue {
        public final int errorCode;

        public ErrorValues(int i, ConnectionResult connectionResult) {
            this.errorCode = i;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }
    }

    public static final class RequestValues implements CoroutineUseCase.RequestValues {
        /**
         * Weak, so the request does not keep the activity alive; the referent may already be
         * cleared when the login uses it.
         */
        public final WeakReference<BaseActivity> mActivityContext;

        public RequestValues(WeakReference<BaseActivity> weakReference) {
            Intrinsics.checkParameterIsNotNull(weakReference, "activityContext");
            this.mActivityContext = weakReference;
        }

        public final WeakReference<BaseActivity> getActivityContext() {
            return this.mActivityContext;
        }
    }

    public static final class ResponseValues implements CoroutineUseCase.ResponseValue {
        public final SignUpSocialAuth socialAuth;

        public ResponseValues(SignUpSocialAuth signUpSocialAuth) {
            Intrinsics.checkParameterIsNotNull(signUpSocialAuth, "auth");
            this.socialAuth = signUpSocialAuth;
        }

        public final SignUpSocialAuth getSocialAuth() {
            return this.socialAuth;
        }
    }

    public EmailAuthUseCase(GoogleLoginManager googleLoginManager) {
        Intrinsics.checkParameterIsNotNull(googleLoginManager, "mLoginGoogleManager");
        this.mLoginGoogleManager = googleLoginManager;
    }

    public static final String getTAG() {
        return TAG;
    }

    @Override
    public Object runUseCase(RequestValues requestValues, Continuation<? super Object> continuation) {
        try {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str = TAG;
            local.d(str, "running UseCase");
            // With no network, the login is never attempted and error 601 is returned at once.
            if (!PortfolioApp.Companion.getInstance().isNetworkAvailable()) {
                return new ErrorValues(601, null);
            }
            GoogleLoginManager googleLoginManager = this.mLoginGoogleManager;
            // A null request yields a null context, which falls through to throwNpe below.
            WeakReference<BaseActivity> activityContext = requestValues != null ? requestValues.getActivityContext() : null;
            if (activityContext != null) {
                // The callback fires after runUseCase has returned, so its results go through
                // onError and onSuccess rather than the return value.
                googleLoginManager.login(activityContext, new GoogleLoginCallback() {
                    @Override
                    public void onLoginFailed(int errorCode, ConnectionResult connectionResult, String message) {
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        String tag = EmailAuthUseCase.Companion.getTAG();
                        local.d(tag, "Inside .onLoginFailed with errorCode=" + errorCode + ", connectionResult=" + connectionResult);
                        EmailAuthUseCase.this.onError(new ErrorValues(errorCode, connectionResult));
                    }

                    @Override
                    public void onLoginSuccess(SignUpSocialAuth auth) {
                        Intrinsics.checkParameterIsNotNull(auth, "auth");
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        String tag = EmailAuthUseCase.Companion.getTAG();
                        local.d(tag, "Inside .onLoginSuccess with result=" + auth);
                        EmailAuthUseCase.this.onSuccess(new ResponseValues(auth));
                    }
                });
                // Unit tells the caller that the login has started and that the response will come
                // from the callback.
                return Unit.INSTANCE;
            }
            // Throws a KotlinNullPointerException, which the catch below turns into error 600.
            Intrinsics.throwNpe();
        } catch (Exception e) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String str2 = TAG;
            local2.d(str2, "Inside .run failed with exception=" + e);
            return new ErrorValues(600, null);
        }
        throw null;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Exposes TAG so the anonymous callback can log under the same tag.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return EmailAuthUseCase.getTAG();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        String simpleName = EmailAuthUseCase.class.getSimpleName();
        // Fails fast if the simple name is null, before it is stored as TAG.
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "LoginGoogleUseCase::class.java.simpleName");
        TAG = simpleName;
    }
}
