package com.solrerio;

import dagger.MembersInjector;

public final class ActionMembersInjector implements MembersInjector<WelcomePresenter> {
    public static void injectAttachView(WelcomePresenter welcomePresenter) {
        welcomePresenter.attachView();
    }
}
