package com.solrerio;

import android.os.Bundle;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;

import java.util.Date;

/**
 * Presenter base for the sleep detail screen. Subclasses supply the date, state saving and device
 * type.
 */
public abstract class BaseSleepDetailPresenter extends BasePresenter {

    public abstract void setDate(Date date);

    public abstract void saveState(Bundle bundle);

    public abstract FossilDeviceSerialPatternUtil.DEVICE getDevice();
}
