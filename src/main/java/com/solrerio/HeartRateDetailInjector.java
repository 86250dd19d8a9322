/*
 * Declares one method that injects into a HeartRateDetailActivity.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity;

public interface HeartRateDetailInjector {
    void inject(HeartRateDetailActivity heartRateDetailActivity);
}
