package com.solrerio;

import com.google.android.gms.common.ConnectionResult;
import com.portfolio.platform.data.SignUpSocialAuth;

/**
 * Result of a social sign-in started through one of the login managers (Google, Facebook, Weibo).
 */
public interface GoogleLoginCallback {
    void onLoginFailed(int errorCode, ConnectionResult connectionResult, String message);

    void onLoginSuccess(SignUpSocialAuth auth);
}
