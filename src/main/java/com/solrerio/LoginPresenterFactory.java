/*
 * Each call builds a new LoginPresenter from the view and activity; nothing is cached and neither
 * argument is checked.
 */
package com.solrerio;

import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.uirenew.login.LoginPresenter;

public final class LoginPresenterFactory {
    public static LoginPresenter newInstance(LoginView mView, BaseActivity mContext) {
        return new LoginPresenter(mView, mContext);
    }
}
