package com.solrerio;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;

/**
 * Presenter of the active-time day overview; the view asks it for the active device's type.
 */
public abstract class ActiveTimeOverviewDayBasePresenter extends BasePresenter {
    public abstract FossilDeviceSerialPatternUtil.DEVICE getCurrentDeviceType();

    public FossilDeviceSerialPatternUtil.DEVICE getDeviceType() {
        return getCurrentDeviceType();
    }
}
