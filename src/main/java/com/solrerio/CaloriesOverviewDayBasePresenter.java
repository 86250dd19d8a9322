package com.solrerio;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;

/**
 * Presenter of the calories day overview; the view asks it for the active device's type.
 */
public abstract class CaloriesOverviewDayBasePresenter extends BasePresenter {
    public abstract FossilDeviceSerialPatternUtil.DEVICE getCurrentDeviceType();

    public FossilDeviceSerialPatternUtil.DEVICE getDevice() {
        return getCurrentDeviceType();
    }
}
