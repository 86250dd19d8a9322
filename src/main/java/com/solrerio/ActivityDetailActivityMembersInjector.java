/*
 * Field injection for ActivityDetailActivity: injectDependency stores the given presenter in the
 * activity's presenter field, replacing any earlier value.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter;

public final class ActivityDetailActivityMembersInjector {
    public static void injectDependency(ActivityDetailActivity target, ActivityDetailPresenter value) {
        target.presenter = value;
    }
}
