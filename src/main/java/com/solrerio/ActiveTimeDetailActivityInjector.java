/*
 * Sets the activity's presenter field directly, overwriting any earlier value, with no null check.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailActivity;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter;

public final class ActiveTimeDetailActivityInjector {
    public static void injectPresenter(ActiveTimeDetailActivity activity, ActiveTimeDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
