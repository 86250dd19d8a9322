/*
 * Builds the month heart-rate overview presenter by passing its chart view and the user and
 * heart-rate summary repositories straight to its constructor, in the order received.
 */
package com.solrerio;

import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewMonthPresenter;

public final class HeartRateOverviewMonthPresenterFactory {
    /**
     * Each call makes a new presenter.
     */
    public static HeartRateOverviewMonthPresenter create(IntegerChartView mView, UserRepository mUserRepository, HeartRateSummaryRepository mHeartRateSummaryRepository) {
        return new HeartRateOverviewMonthPresenter(mView, mUserRepository, mHeartRateSummaryRepository);
    }
}
