/*
 * Builds a SplashPresenter from its view, user repository, migration helper and shared
 * preferences, in that order, returning a new presenter per call.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.migration.MigrationHelper;
import com.portfolio.platform.uirenew.splash.SplashPresenter;

public final class SplashPresenterFactory {
    public static SplashPresenter newInstance(SplashView mView, UserRepository mUserRepository, MigrationHelper mMigrationHelper, SharedPreferencesManager mSharePrefs) {
        return new SplashPresenter(mView, mUserRepository, mMigrationHelper, mSharePrefs);
    }
}
