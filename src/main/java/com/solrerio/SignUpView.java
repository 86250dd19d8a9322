package com.solrerio;

import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;

/**
 * Screen operations the sign-up presenter drives. Error variants take a code and message; the
 * others take no error details.
 */
public interface SignUpView extends ActiveSink<SignUpPresenter> {
    void closeScreen();

    void hideProgress();

    void showAuthResult(boolean isSocial, boolean isSuccess, String serviceName);

    void showEmailSignUp(SignUpEmailAuth emailAuth);

    void showErrorCode(int errorCode, String message);

    void showFormState(boolean isEmailChecked, boolean isPasswordChecked);

    void showLoginScreen();

    void showMessage(String message);

    void showNetworkError();

    void showProgress(boolean forceLoading);

    void showServerError(int errorCode, String message);

    void showSignUpError();

    void showSignUpSuccess();

    void showSocialSignUp(SignUpSocialAuth socialAuth);

    void showTermsDialog();
}
