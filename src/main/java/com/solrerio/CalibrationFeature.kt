package com.solrerio

/** Everything hand calibration needs. */
interface CalibrationFeature : HandMovingFeature, HandReleaseFeature, HandRequestFeature, CalibrationPositionFeature
