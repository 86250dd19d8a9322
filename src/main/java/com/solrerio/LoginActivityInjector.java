/*
 * Each static method writes one dependency straight into a different LoginActivity field, so the
 * calls are independent and can come in any order. There is no null check and no copy: a null
 * argument is stored as is, and calling a method again replaces the earlier value. The fields are
 * in another package, so they must be public.
 */
package com.solrerio;

import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.uirenew.login.LoginActivity;
import com.portfolio.platform.uirenew.login.LoginPresenter;

/**
 * Sets the @Inject fields of LoginActivity: its presenter and the four sign-in managers.
 */
public final class LoginActivityInjector {
    public static void injectPresenter(LoginActivity activity, LoginPresenter presenter) {
        activity.loginPresenter = presenter;
    }

    public static void injectGoogleLoginManager(LoginActivity activity, GoogleLoginManager manager) {
        activity.mLoginGoogleManager = manager;
    }

    /**
     * The parameter type is ComplicationRepositoryProvider, so mLoginFacebookManager must accept
     * that type; no separate Facebook manager type is involved.
     */
    public static void injectFacebookLoginManager(LoginActivity activity, ComplicationRepositoryProvider manager) {
        activity.mLoginFacebookManager = manager;
    }

    public static void injectWeiboLoginManager(LoginActivity activity, AppDataStore manager) {
        activity.mLoginWeiboManager = manager;
    }

    public static void injectWechatLoginManager(LoginActivity activity, MFLoginWechatManager manager) {
        activity.mLoginWechatManager = manager;
    }
}
