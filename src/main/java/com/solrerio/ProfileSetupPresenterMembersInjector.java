/*
 * Static helpers that put dependencies into a ProfileSetupPresenter by assigning its fields
 * directly, one field per helper. The exception is injectAttachView, which calls a method instead.
 */
package com.solrerio;

import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.ui.user.usecase.SignUpEmailUseCase;
import com.portfolio.platform.ui.user.usecase.SignUpSocialUseCase;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;

import dagger.MembersInjector;

public final class ProfileSetupPresenterMembersInjector {
    /**
     * Takes no dependency and assigns nothing; it only calls attachView on the already built
     * instance.
     */
    public static void injectAttachView(ProfileSetupPresenter instance) {
        instance.attachView();
    }

    /**
     * Despite its name, this stores a GetCurrentUserUseCase into mHelper.
     */
    public static void injectSettings(ProfileSetupPresenter instance, GetCurrentUserUseCase helper) {
        instance.mHelper = helper;
    }

    public static void injectAnalyticsHelper(ProfileSetupPresenter instance, AnalyticsHelper analyticsHelper) {
        instance.mAnalyticsHelper = analyticsHelper;
    }

    public static void injectSignUpEmailUseCase(ProfileSetupPresenter instance, SignUpEmailUseCase signUpEmailUseCase) {
        instance.mSignUpEmailUseCase = signUpEmailUseCase;
    }

    public static void injectSignUpSocialUseCase(ProfileSetupPresenter instance, SignUpSocialUseCase signUpSocialUseCase) {
        instance.mSignUpSocialUseCase = signUpSocialUseCase;
    }
}
