/*
 * Dagger factory that builds a CommuteTimeSettingsDetailViewModel from a SharedPreferencesManager
 * provider and a UserRepository provider. get() hands both stored providers to newInstance, which
 * resolves them on each call, so every get() constructs a new view model.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeSettingsDetailViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommuteTimeSettingsDetailViewModelFactory implements Factory<CommuteTimeSettingsDetailViewModel> {
    /**
     * Supplies the first constructor argument, the SharedPreferencesManager.
     */
    public final Provider<SharedPreferencesManager> useCaseProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public CommuteTimeSettingsDetailViewModelFactory(Provider<SharedPreferencesManager> provider, Provider<UserRepository> provider2) {
        this.useCaseProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    public static CommuteTimeSettingsDetailViewModelFactory create(Provider<SharedPreferencesManager> provider, Provider<UserRepository> provider2) {
        return new CommuteTimeSettingsDetailViewModelFactory(provider, provider2);
    }

    /**
     * Calls get() on both providers at this moment, so the view model receives whatever instances
     * the providers return now.
     */
    public static CommuteTimeSettingsDetailViewModel newInstance(Provider<SharedPreferencesManager> provider, Provider<UserRepository> provider2) {
        return new CommuteTimeSettingsDetailViewModel(provider.get(), provider2.get());
    }

    @Override // javax.inject.Provider
    public CommuteTimeSettingsDetailViewModel get() {
        return newInstance(this.useCaseProvider, this.userRepositoryProvider);
    }
}
