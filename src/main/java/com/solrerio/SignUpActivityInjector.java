/*
 * Assigns SignUpActivity's injected fields from outside the class, one static method per field, so
 * an injection graph can fill each after the activity is built.
 */
package com.solrerio;

import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.uirenew.signup.SignUpActivity;
import com.portfolio.platform.uirenew.signup.SignUpPresenter;

/**
 * Sets the @Inject fields of SignUpActivity: its presenter and the four sign-in managers.
 */
public final class SignUpActivityInjector {
    /**
     * Each method is a plain assignment with no null check, so a later call replaces the earlier
     * value.
     */
    public static void injectPresenter(SignUpActivity activity, SignUpPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectGoogleLoginManager(SignUpActivity activity, GoogleLoginManager manager) {
        activity.mLoginGoogleManager = manager;
    }

    public static void injectFacebookLoginManager(SignUpActivity activity, ComplicationRepositoryProvider manager) {
        activity.mLoginFacebookManager = manager;
    }

    public static void injectWeiboLoginManager(SignUpActivity activity, AppDataStore manager) {
        activity.mLoginWeiboManager = manager;
    }

    public static void injectWechatLoginManager(SignUpActivity activity, MFLoginWechatManager manager) {
        activity.mLoginWechatManager = manager;
    }
}
