/*
 * Static helper that creates a new SignUpPresenter for the given view and activity on every call;
 * nothing is cached.
 */
package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;

import dagger.internal.Factory;

public final class SignUpPresenterFactory {
    public static SignUpPresenter create(SignUpView signUpView, BaseActivity baseActivity) {
        return new SignUpPresenter(signUpView, baseActivity);
    }
}
