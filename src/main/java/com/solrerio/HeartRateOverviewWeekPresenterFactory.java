/*
 * Builds a new week heart-rate overview presenter on each call, passing the selection-callback
 * view and both repositories to its constructor in the order received.
 */
package com.solrerio;

import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;

public final class HeartRateOverviewWeekPresenterFactory {
    public static HeartRateOverviewWeekPresenter create(SelectionCallback mView, UserRepository userRepository, HeartRateSummaryRepository mHeartRateSummaryRepository) {
        return new HeartRateOverviewWeekPresenter(mView, userRepository, mHeartRateSummaryRepository);
    }
}
