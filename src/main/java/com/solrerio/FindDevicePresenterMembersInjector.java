/*
 * Member injection for FindDevicePresenter consists only of calling its attachToView method,
 * through the static injectAttachToView that injectMembers delegates to.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter;

import dagger.MembersInjector;

public final class FindDevicePresenterMembersInjector implements MembersInjector<FindDevicePresenter> {
    @Override
    public void injectMembers(FindDevicePresenter findDevicePresenter) {
        injectAttachToView(findDevicePresenter);
    }

    public static void injectAttachToView(FindDevicePresenter findDevicePresenter) {
        findDevicePresenter.attachToView();
    }
}
