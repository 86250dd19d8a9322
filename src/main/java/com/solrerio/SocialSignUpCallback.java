/*
 * Sign-up callbacks: an error carrying an int, a ConnectionResult and a string, or a successful
 * social auth.
 */
package com.solrerio;

import com.google.android.gms.common.ConnectionResult;
import com.portfolio.platform.data.SignUpSocialAuth;

public interface SocialSignUpCallback {
    void onSignUpError(int i, ConnectionResult result, String str);

    void onSocialAuthSuccess(SignUpSocialAuth signUpSocialAuth);
}
