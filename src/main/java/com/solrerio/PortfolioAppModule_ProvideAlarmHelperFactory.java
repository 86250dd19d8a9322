/*
 * Builds the AlarmHelper binding from providers for a Context, a SharedPreferencesManager, a
 * UserRepository and an AlarmsRepository. Only on get does it resolve them and pass the four
 * values to AppModule.provideAlarmHelper. Because it holds providers instead of values, none of
 * the dependencies is created when the factory is.
 */
package com.solrerio;

import android.content.Context;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.helper.AlarmHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioAppModule_ProvideAlarmHelperFactory implements Factory<AlarmHelper> {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<AlarmsRepository> alarmsRepositoryProvider;

    public PortfolioAppModule_ProvideAlarmHelperFactory(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AlarmsRepository> alarmsRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.alarmsRepositoryProvider = alarmsRepositoryProvider;
    }

    /**
     * Static twin of the constructor; it stores the same five references and checks none of them.
     */
    public static PortfolioAppModule_ProvideAlarmHelperFactory create(AppModule module, Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AlarmsRepository> alarmsRepositoryProvider) {
        return new PortfolioAppModule_ProvideAlarmHelperFactory(module, contextProvider, sharedPreferencesManagerProvider, userRepositoryProvider, alarmsRepositoryProvider);
    }

    @Override
    public AlarmHelper get() {
        // Arguments are resolved left to right, context first, so a throwing provider stops the
        // later ones; a null AlarmHelper throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.module.provideAlarmHelper(contextProvider.get(), sharedPreferencesManagerProvider.get(), userRepositoryProvider.get(), alarmsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
