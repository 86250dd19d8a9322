package com.solrerio;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;

import java.util.Date;

/**
 * Presenter of a month chart of activity values (ActivityChartView): which month, and for which
 * device family the chart is coloured.
 */
public abstract class ActivityChartData extends BasePresenter {
    public abstract FossilDeviceSerialPatternUtil.DEVICE getDeviceType();

    public abstract void setDate(Date date);
}
