package com.solrerio;

import com.portfolio.platform.data.SignUpSocialAuth;

/**
 * View of the screen that LoginFragment shows: what its presenter shows and asks through it.
 */
public interface LoginView extends ActiveSink<BaseLoginPresenter> {
    void showLoading();
    void hideLoading();
    void showInputErrors();
    void showErrorDialog(int i, String str);
    void showEmailError(boolean z, String str);
    void enableLoginButton();
    void disableLoginButton();
    void navigateToForgotPassword(String str);
    void navigateToHome();
    void signInWithApple();
    void navigateToProfileSetup(SignUpSocialAuth signUpSocialAuth);
    void setSocialButtonsVisible(boolean z);
}
