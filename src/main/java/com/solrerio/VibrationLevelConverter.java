package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.vibration.BleVibrationStrengthLevel;

/**
 * Turns the watch's vibration strength level into the strength the app stores and shows: 25 for
 * light, 50 for medium, 100 for strong.
 */
public final class VibrationLevelConverter {
    private VibrationLevelConverter() {
    }

    public static int toVibrationLevel(int bleLevel) {
        switch (bleLevel) {
            case BleVibrationStrengthLevel.MEDIUM:
                return 50;
            case BleVibrationStrengthLevel.STRONG:
                return 100;
            default:
                return 25;
        }
    }
}
