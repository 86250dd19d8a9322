package com.solrerio;

import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;

/**
 * Screen operations the sign-up presenter drives (SignUpFragment implements them). Error variants
 * take a code and message; the others take no error details.
 */
public interface SignUpView extends ActiveSink<SignUpPresenter> {
    void updateSocialLoginButtons(boolean showChineseServices);

    void startAppleAuthorization();

    void disableContinueButton();

    void enableContinueButton();

    void showEmailError(String errorMessage);

    void updateEmailState(boolean isEmailValid, boolean isErrorEnabled, String errorMessage);

    void updatePasswordRequirements(boolean hasValidLength, boolean hasValidCombination);

    void showErrorMessage(int errorCode, String errorMessage);

    void showErrorDialog(int errorCode, String errorMessage);

    void openEmailOtpVerification(SignUpEmailAuth emailAuth);

    void openProfileSetup(SignUpSocialAuth signUpSocialAuth);

    void openHome();

    void startProgressAnimation();

    void showLoading();

    void hideLoading();
}
