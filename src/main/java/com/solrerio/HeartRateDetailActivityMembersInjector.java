/*
 * Field injection for HeartRateDetailActivity: injectPresenter writes the given presenter straight
 * into the activity's public presenter field.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailPresenter;

public final class HeartRateDetailActivityMembersInjector {
    public static void injectPresenter(HeartRateDetailActivity target, HeartRateDetailPresenter value) {
        target.presenter = value;
    }
}
