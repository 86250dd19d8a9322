package com.solrerio;

import com.portfolio.platform.enums.Unit;

/**
 * What the preferred units screen (PreferredUnitFragment) asks of its presenter: one unit choice
 * per measure.
 */
public abstract class UnitPresenter extends BasePresenter {
    public abstract void setHeightUnit(Unit unit);

    public abstract void setWeightUnit(Unit unit);

    public abstract void setDistanceUnit(Unit unit);

    public abstract void setTemperatureUnit(Unit unit);
}
