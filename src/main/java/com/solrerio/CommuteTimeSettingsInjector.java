package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsPresenter;

import dagger.MembersInjector;

public final class CommuteTimeSettingsInjector {
    /**
     * Member injection here only calls bindView on the presenter.
     */
    public static void injectPresenter(CommuteTimeSettingsPresenter commuteTimeSettingsPresenter) {
        commuteTimeSettingsPresenter.bindView();
    }
}
