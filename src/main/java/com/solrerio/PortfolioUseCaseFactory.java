/*
 * Static helper that builds an ActivityUseCase by passing its four arguments to the constructor in
 * the same order; it keeps no state.
 */
package com.solrerio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.portfolio.platform.PortfolioApp;

import dagger.internal.Factory;

public final class PortfolioUseCaseFactory {
    public static ActivityUseCase newInstance(PortfolioApp portfolioApp, CalibrationView settingsView2, LocalBroadcastManager commuteSettingsHelper, BaseService baseService) {
        return new ActivityUseCase(portfolioApp, settingsView2, commuteSettingsHelper, baseService);
    }
}
