/*
 * Declares the view side of the unit settings screen, bound to UnitPresenter through ActiveSink.
 * It has methods for each unit kind, for loading state, and for errors taking an int and a
 * message.
 */
package com.solrerio;

import com.portfolio.platform.enums.Unit;

public interface UnitView extends ActiveSink<UnitPresenter> {
    void hideLoading();

    void showDistanceUnit(Unit unit);

    void showErrorMessage(int i, String str);

    void showHeightUnit(Unit unit);

    void showLoading();

    void showUnit(Unit unit);

    void showWeightUnit(Unit unit);
}
