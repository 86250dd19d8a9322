/*
 * Dagger members injector for ProfileGoalEditPresenter. Its only injection step calls the
 * presenter's attachView, and injectAttachView exposes that step statically.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditPresenter;

import dagger.MembersInjector;

public final class ProfileGoalEditPresenter_MembersInjector implements MembersInjector<ProfileGoalEditPresenter> {
    @Override
    public void injectMembers(ProfileGoalEditPresenter presenter) {
        injectAttachView(presenter);
    }

    public static void injectAttachView(ProfileGoalEditPresenter presenter) {
        presenter.attachView();
    }
}
