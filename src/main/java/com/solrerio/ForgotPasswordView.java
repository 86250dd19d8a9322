package com.solrerio;

/**
 * View of the screen that ForgotPasswordFragment shows: what its presenter shows and asks through it.
 */
public interface ForgotPasswordView extends ActiveSink<ResetPasswordPresenter> {
    void disableSendButton();
    void enableSendButton();
    String getLogTag();
    boolean isToolbarShown();
    void hideLoading();
    void setEmail(String email);
    void setSignUpVisible(boolean visible);
    void showEmailError(String message);
    void showErrorDialog(int errorCode, String errorMessage);
    void showLoading();
    void showResetSuccess();
}
