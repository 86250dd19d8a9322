package com.solrerio;

import android.os.Bundle;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;

import java.util.Date;

/**
 * Presenter base for the sleep detail screen. Subclasses supply the date, state restore, device
 * type and tracking start and stop.
 */
public abstract class SleepDetailPresenter2 extends BasePresenter {

    public abstract void setDate(Date date);

    public abstract void restoreState(Bundle bundle);

    public abstract FossilDeviceSerialPatternUtil.DEVICE getDevice();

    public abstract void startTracking();

    public abstract void stopTracking();
}
