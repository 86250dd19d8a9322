/*
 * Method injection for ActivityDetailPresenter: once it is built, injectMembers calls its
 * bindView.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter;

public final class ActivityDetailPresenterMembersInjector {
    public static void injectMembers(ActivityDetailPresenter presenter) {
        presenter.bindView();
    }
}
