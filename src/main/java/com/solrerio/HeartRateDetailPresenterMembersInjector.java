/*
 * Method injection: injectMembers calls bindPresenter on the given HeartRateDetailPresenter and
 * nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailPresenter;

public final class HeartRateDetailPresenterMembersInjector {
    public static void injectMembers(HeartRateDetailPresenter presenter) {
        presenter.bindPresenter();
    }
}
