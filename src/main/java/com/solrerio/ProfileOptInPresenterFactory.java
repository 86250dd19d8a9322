/*
 * Creates a new ProfileOptInPresenter on each call from the view, the UpdateUser use case and the
 * user repository, passed in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;

public final class ProfileOptInPresenterFactory {
    public static ProfileOptInPresenter newInstance(ProfileOptInView mView, UpdateUser mUpdateUser, UserRepository mUserRepository) {
        return new ProfileOptInPresenter(mView, mUpdateUser, mUserRepository);
    }
}
