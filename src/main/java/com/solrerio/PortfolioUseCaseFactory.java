package com.solrerio;

import com.portfolio.platform.PortfolioApp;

import dagger.internal.Factory;

public final class PortfolioUseCaseFactory {
    public static ActivityUseCase newInstance(PortfolioApp portfolioApp, SettingsView2 settingsView2, CommuteSettingsHelper commuteSettingsHelper, BaseService baseService) {
        return new ActivityUseCase(portfolioApp, settingsView2, commuteSettingsHelper, baseService);
    }
}
