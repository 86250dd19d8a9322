/*
 * Abstract presenter for a device detail screen. It restores state from a Bundle, takes a selected
 * date and a sync date, reports the device type, and steps to previous or next data or refreshes
 * it.
 */
package com.solrerio;

import android.os.Bundle;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;

import java.util.Date;

public abstract class DeviceDetailContract extends BasePresenter {
    public abstract void restoreState(Bundle bundle);

    public abstract void setSelectedDate(Date date);

    public abstract void setSyncDate(Date date);

    public abstract FossilDeviceSerialPatternUtil.DEVICE getDeviceType();

    public abstract void loadPrevious();

    public abstract void loadNext();

    public abstract void refresh();
}
