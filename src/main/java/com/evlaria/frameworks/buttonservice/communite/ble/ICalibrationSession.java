/*
 * Calibration actions a session handles: move a hand, apply, reset, or release control, each
 * returning a boolean.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

import com.evlaria.frameworks.buttonservice.model.calibration.HandCalibrationObj;

public interface ICalibrationSession {
    boolean handleApplyHandsPosition();

    boolean handleMoveHandRequest(HandCalibrationObj handCalibrationObj);

    boolean handleReleaseHandControl();

    boolean handleResetHandsPosition();
}
