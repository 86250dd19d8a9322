/*
 * Builds a SleepDetailPresenter by passing the view and both sleep repositories straight to its
 * constructor, in the same order, and returns a new presenter on each call.
 */
package com.solrerio;

import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter;

public final class SleepDetailPresenterFactory {
    public static SleepDetailPresenter newInstance(SleepDetailView view, SleepSummariesRepository summariesRepository, SleepSessionsRepository sessionsRepository) {
        return new SleepDetailPresenter(view, summariesRepository, sessionsRepository);
    }
}
