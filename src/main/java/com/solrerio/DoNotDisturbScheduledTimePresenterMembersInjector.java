/*
 * Member injection of the presenter consists only of calling its attachView(); no fields are set.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.dndscheduledtime.DoNotDisturbScheduledTimePresenter;

public final class DoNotDisturbScheduledTimePresenterMembersInjector {
    public static void injectMembers(DoNotDisturbScheduledTimePresenter presenter) {
        presenter.attachView();
    }
}
