package com.solrerio;

import com.portfolio.platform.data.SignUpSocialAuth;

/**
 * Reports a social sign-up as either an error or an obtained auth.
 */
public interface SocialSignUpCallback {
    void onSignUpError(int i, xe0 result, String str);

    void onSocialAuthSuccess(SignUpSocialAuth signUpSocialAuth);
}
