/*
 * Converts the app's hand-move description into the SDK's own enum types by matching constant
 * names, and passes the degree on unchanged. Each valueOf throws IllegalArgumentException when the
 * SDK enum has no constant with the app enum's name, so the two sets of names must stay aligned.
 */
package com.evlaria.frameworks.buttonservice.model.calibration

import com.solrerio.blesdk.device.data.calibration.HandId
import com.solrerio.blesdk.device.data.calibration.HandMovingDirection
import com.solrerio.blesdk.device.data.calibration.HandMovingSpeed
import com.solrerio.blesdk.device.data.calibration.HandMovingType

/**
 * A hand move in the SDK's terms, converted by name from the app's HandCalibrationObj.
 */
class DianaCalibrationObj(
    val handId: HandId,
    val handMovingType: HandMovingType,
    val handMovingDirection: HandMovingDirection,
    val handMovingSpeed: HandMovingSpeed,
    val degree: Int
) {
    companion object {
        @JvmStatic
        fun consume(obj: HandCalibrationObj): DianaCalibrationObj = DianaCalibrationObj(
            HandId.valueOf(obj.handId.name),
            HandMovingType.valueOf(obj.movingType.name),
            HandMovingDirection.valueOf(obj.direction.name),
            HandMovingSpeed.valueOf(obj.speed.name),
            obj.degree
        )
    }
}
