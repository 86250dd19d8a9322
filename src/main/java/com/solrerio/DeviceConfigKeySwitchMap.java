/*
 * Holds a lookup table that turns each DeviceConfigKey constant into a fixed small case number
 * from 1 to 18, so code can branch on a key by number rather than by its enum ordinal. The static
 * block fills the table once, when the class is first loaded, by indexing with each constant's
 * current ordinal; this keeps the numbers unchanged even if the enum's constants are reordered.
 * The array is sized to the enum's constant count, so every ordinal is a valid index, and any
 * constant not assigned here keeps the default 0, which matches none of the numbered cases.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.config.DeviceConfigKey;

public final class DeviceConfigKeySwitchMap {
    public static final int[] $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey = new int[DeviceConfigKey.values().length];

    static {
        // Example: whatever BIOMETRIC_PROFILE.ordinal() is, reading the table at that index gives
        // 1, and reading it at DAILY_STEP.ordinal() gives 2.
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.BIOMETRIC_PROFILE.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_STEP.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_STEP_GOAL.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_CALORIE.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_CALORIE_GOAL.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_DISTANCE.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.INACTIVE_NUDGE.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.VIBE_STRENGTH.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE.ordinal()] = 11;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.TIME.ordinal()] = 12;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.BATTERY.ordinal()] = 13;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.HEART_RATE_MODE.ordinal()] = 14;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DAILY_SLEEP.ordinal()] = 15;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.DISPLAY_UNIT.ordinal()] = 16;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.SECOND_TIMEZONE_OFFSET.ordinal()] = 17;
        $SwitchMap$com$fossil$blesdk$device$data$config$DeviceConfigKey[DeviceConfigKey.CURRENT_HEART_RATE.ordinal()] = 18;
    }
}
