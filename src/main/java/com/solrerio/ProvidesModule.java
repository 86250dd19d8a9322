package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;

/**
 * Module of the login screen: hands its activity and its view to the presenter.
 */
public final class ProvidesModule {
    public final BaseActivity activity;
    public final LoginView view;

    public ProvidesModule(BaseActivity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
    }

    public final BaseActivity provideActivity() {
        return this.activity;
    }

    public final LoginView provideView() {
        return this.view;
    }
}
