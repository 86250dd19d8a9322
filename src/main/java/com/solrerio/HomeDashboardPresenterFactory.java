/*
 * Builds a HomeDashboardPresenter from its view, the app object, a device use-case selector and
 * five repositories, passing them to the constructor in the same order.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter;

import dagger.internal.Factory;

public final class HomeDashboardPresenterFactory {
    /**
     * Static and stateless, so every call makes a separate presenter and keeps no reference to it
     * or to its arguments; the caller owns the result.
     */
    public static HomeDashboardPresenter newInstance(SummaryView summaryView, PortfolioApp portfolioApp, DeviceRepository deviceRepository, DeviceUseCaseSelector deviceUseCaseSelector, SummariesRepository summariesRepository, GoalTrackingRepository goalTrackingRepository, SleepSummariesRepository sleepSummariesRepository, HeartRateSampleRepository heartRateSampleRepository) {
        return new HomeDashboardPresenter(summaryView, portfolioApp, deviceRepository, deviceUseCaseSelector, summariesRepository, goalTrackingRepository, sleepSummariesRepository, heartRateSampleRepository);
    }
}
