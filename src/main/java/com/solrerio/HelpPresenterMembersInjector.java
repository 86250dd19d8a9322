/*
 * Member injection for HelpPresenter consists of a single step: calling attachView on the given
 * presenter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.help.HelpPresenter;

import dagger.MembersInjector;

public final class HelpPresenterMembersInjector {
    public static void injectHelpPresenter(HelpPresenter helpPresenter) {
        helpPresenter.attachView();
    }
}
