/*
 * Holds two ordinal-indexed tables that turn SyncResponseCode and
 * FossilDeviceSerialPatternUtil.DEVICE constants into case numbers for switches elsewhere. Four
 * sync failure codes map to 1 through 4; of the device types only DIANA is mapped, to 1, and every
 * other constant reads 0.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.enums.SyncResponseCode;

public final class SyncResultSwitchMaps {
    public static final int[] $SwitchMap$com$portfolio$platform$enums$SyncResponseCode = new int[SyncResponseCode.values().length];
    public static final int[] $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE;

    static {
        $SwitchMap$com$portfolio$platform$enums$SyncResponseCode[SyncResponseCode.FAIL_DUE_TO_LACK_PERMISSION.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$SyncResponseCode[SyncResponseCode.FAIL_DUE_TO_PENDING_WORKOUT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$enums$SyncResponseCode[SyncResponseCode.FAIL_DUE_TO_SYNC_FAIL.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$enums$SyncResponseCode[SyncResponseCode.FAIL_DUE_TO_USER_DENY_STOP_WORKOUT.ordinal()] = 4;
        // The device table is assigned here because its final field has no initializer.
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE = new int[FossilDeviceSerialPatternUtil.DEVICE.values().length];
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[FossilDeviceSerialPatternUtil.DEVICE.DIANA.ordinal()] = 1;
    }
}
