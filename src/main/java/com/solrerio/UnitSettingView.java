/*
 * View that shows distance and weight units and toggles a loading indicator for its presenter.
 */
package com.solrerio;

import com.portfolio.platform.enums.Unit;

public interface UnitSettingView extends ActiveSink<HeightWeightPresenter> {
    void hideLoading();

    void showDistanceUnit(int i, Unit unit);

    void showLoading();

    void showWeightUnit(int i, Unit unit);
}
