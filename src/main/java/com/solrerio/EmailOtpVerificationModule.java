package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;

/**
 * Module of the email code verification screen: hands its activity and its view to the presenter.
 */
public final class EmailOtpVerificationModule {
    public final BaseActivity activity;
    public final EmailOtpVerificationView view;

    public EmailOtpVerificationModule(BaseActivity activity, EmailOtpVerificationView view) {
        this.activity = activity;
        this.view = view;
    }

    public final BaseActivity provideActivity() {
        return this.activity;
    }

    public final EmailOtpVerificationView provideView() {
        return this.view;
    }
}
