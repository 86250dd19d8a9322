package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;

/**
 * Module of the sign-up screen: hands its activity and its view to the presenter.
 */
public final class ActivityModule {
    public final BaseActivity activity;
    public final SignUpView view;

    public ActivityModule(BaseActivity activity, SignUpView view) {
        this.activity = activity;
        this.view = view;
    }

    public final BaseActivity provideActivity() {
        return this.activity;
    }

    public final SignUpView provideView() {
        return this.view;
    }
}
