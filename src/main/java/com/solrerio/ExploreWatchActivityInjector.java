/*
 * Writes the presenter straight into the activity's field, which must therefore stay public; no
 * null check.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchPresenter;

public final class ExploreWatchActivityInjector {
    public static void injectPresenter(ExploreWatchActivity target, ExploreWatchPresenter value) {
        target.presenter = value;
    }
}
