/*
 * Presenter for a password reset screen that keeps the typed email, checks it and asks
 * ResetPasswordUseCase to send the reset mail. onEmailChanged and setEmail update the stored
 * email, saveState writes it into a Bundle, and populateView pushes it back into the view.
 * sendResetEmail validates the stored email and shows loading. The callback then hides loading and
 * turns the result into a success screen, a field error or an error dialog, also toggling the
 * sign-up option.
 */
package com.solrerio;

import android.os.Bundle;

import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.user.usecase.ResetPasswordUseCase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordPresenter extends ForgotPasswordBasePresenter {
    public final ForgotPasswordView view;
    public final ResetPasswordUseCase resetPasswordUseCase;
    /**
     * Starts as an empty string, never null, so validateEmail fails and populateView shows an
     * empty field until an email arrives.
     */
    public String email;

    static {
        // Companion has no members; the instance made here is discarded.
        new Companion(null);
    }

    public ResetPasswordPresenter(ForgotPasswordView forgotPasswordView, ResetPasswordUseCase resetPasswordUseCase) {
        // Both dependencies are checked first, so a null argument throws before any field is set.
        Intrinsics.checkParameterIsNotNull(forgotPasswordView, "mView");
        Intrinsics.checkParameterIsNotNull(resetPasswordUseCase, "mResetPasswordUseCase");
        this.view = forgotPasswordView;
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.email = "";
    }

    @Override
    public void onEmailChanged(String str) {
        Intrinsics.checkParameterIsNotNull(str, "email");
        this.email = str;
        // Only emptiness is checked here, so any non-empty text enables the send button and format
        // errors surface later in validateEmail.
        if (str.length() == 0) {
            this.view.disableSendButton();
        } else {
            this.view.enableSendButton();
        }
    }

    public final void saveState(String str, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        // Saved under the caller's key; calling setEmail and then populateView puts such a value
        // back on screen.
        bundle.putString(str, this.email);
    }

    @Override
    public void sendResetEmail(String str) {
        Intrinsics.checkParameterIsNotNull(str, "email");
        // Validation reads the stored email field, while the request below is built from the str
        // argument, so the checked text and the sent text match only when str equals what
        // onEmailChanged or setEmail stored.
        if (validateEmail()) {
            this.view.showLoading();
            this.resetPasswordUseCase.executeUseCase(new ResetPasswordUseCase.RequestParams(str),
                    new CoroutineUseCase.Callback<ResetPasswordUseCase.SuccessResult, ResetPasswordUseCase.ErrorResult>() {
                @Override
                public void onError(ResetPasswordUseCase.ErrorResult errorValue) {
                    Intrinsics.checkParameterIsNotNull(errorValue, "errorValue");
                    // Loading is hidden before the branches, so it ends on every error outcome.
                    ResetPasswordPresenter.this.getView().hideLoading();
                    int errorCode = errorValue.getCode();
                    if (errorCode == 400005) {
                        // Invalid email address
                        ForgotPasswordView forgotPasswordView = ResetPasswordPresenter.this.getView();
                        String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821184);
                        Intrinsics.checkExpressionValueIsNotNull((Object) message, "LanguageHelper.getString\u2026ext__InvalidEmailAddress)");
                        forgotPasswordView.showEmailError(message);
                        ResetPasswordPresenter.this.getView().setSignUpVisible(false);
                    } else if (errorCode == 404001) {
                        // Email is not registered
                        ForgotPasswordView forgotPasswordView = ResetPasswordPresenter.this.getView();
                        String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821179);
                        Intrinsics.checkExpressionValueIsNotNull((Object) message, "LanguageHelper.getString\u2026xt__EmailIsNotRegistered)");
                        forgotPasswordView.showEmailError(message);
                        // Only the not-registered case shows the sign-up option; every other error
                        // hides it.
                        ResetPasswordPresenter.this.getView().setSignUpVisible(true);
                    } else {
                        ForgotPasswordView forgotPasswordView = ResetPasswordPresenter.this.getView();
                        int code = errorValue.getCode();
                        String message = errorValue.getMessage();
                        // A missing message reaches the dialog as an empty string.
                        if (message == null) {
                            message = "";
                        }
                        forgotPasswordView.showErrorDialog(code, message);
                        ResetPasswordPresenter.this.getView().setSignUpVisible(false);
                    }
                }

                @Override
                public void onSuccess(ResetPasswordUseCase.SuccessResult responseValue) {
                    Intrinsics.checkParameterIsNotNull(responseValue, "responseValue");
                    ResetPasswordPresenter.this.getView().hideLoading();
                    ResetPasswordPresenter.this.getView().showResetSuccess();
                }
            });
        }
    }

    public final void setEmail(String str) {
        Intrinsics.checkParameterIsNotNull(str, "email");
        this.email = str;
    }

    @Override
    public void populateView() {
        this.view.setEmail(this.email);
    }

    public final ForgotPasswordView getView() {
        return this.view;
    }

    public final boolean validateEmail() {
        // There are three outcomes. An empty email shows an empty error text and fails. A format
        // failure shows the invalid-address message and fails. A valid email clears the error with
        // an empty text and passes. For example, "" fails at the first check without ever
        // consulting EmailUtils.
        boolean z = this.email.length() == 0;
        if (z) {
            this.view.showEmailError("");
            return false;
        } else if (!EmailUtils.isValidEmail(this.email)) {
            ForgotPasswordView forgotPasswordView = this.view;
            String message = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821184);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "LanguageHelper.getString\u2026ext__InvalidEmailAddress)");
            forgotPasswordView.showEmailError(message);
            return false;
        } else {
            this.view.showEmailError("");
            return true;
        }
    }

    public void bindView() {
        // Registers this presenter with the view so the view can call back into it.
        this.view.setPresenter(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
