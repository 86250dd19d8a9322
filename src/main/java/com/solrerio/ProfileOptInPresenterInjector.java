package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;

import dagger.MembersInjector;

public final class ProfileOptInPresenterInjector implements MembersInjector<ProfileOptInPresenter> {
	@Override
	public void injectMembers(ProfileOptInPresenter instance) {
		injectOptIn(instance);
	}

	/**
	 * Injection only calls the presenter's bindView hook and sets no fields.
	 */
	public static void injectOptIn(ProfileOptInPresenter instance) {
		instance.bindView();
	}
}
