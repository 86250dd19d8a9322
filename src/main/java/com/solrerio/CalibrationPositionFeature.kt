package com.solrerio

/** Stores the hands' current position as calibrated. */
interface CalibrationPositionFeature {
    fun setCalibrationPosition(): Observable<Unit>
}
