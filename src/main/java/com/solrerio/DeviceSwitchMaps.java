/*
 * Holds two lookup arrays that turn an enum constant's ordinal into a fixed case number, so a
 * switch can branch on array[value.ordinal()]. One array covers DeviceHelper.ImageStyle and the
 * other covers the DEVICE enum. Both are filled once, in the static initializer, when the class
 * loads. Any constant that is not assigned keeps 0, and 0 matches none of the case numbers.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.helper.DeviceHelper;

public final class DeviceSwitchMaps {
    /**
     * Sized to the full ImageStyle count, so every ordinal is a valid index; the nine listed
     * styles get the numbers 1 to 9.
     */
    public static final int[] $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle = new int[DeviceHelper.ImageStyle.values().length];
    public static final int[] $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE;

    static {
        // Example: if SMALL has ordinal 0, slot 0 holds 1, so a switch on SMALL takes case 1.
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.SMALL.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.NORMAL.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.LARGE.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.WATCH_COMPLETED.ordinal()] = 4;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.HYBRID_WATCH_HOUR.ordinal()] = 5;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.HYBRID_WATCH_MINUTE.ordinal()] = 6;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.HYBRID_WATCH_SUBEYE.ordinal()] = 7;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.DIANA_WATCH_HOUR.ordinal()] = 8;
        $SwitchMap$com$portfolio$platform$helper$DeviceHelper$ImageStyle[DeviceHelper.ImageStyle.DIANA_WATCH_MINUTE.ordinal()] = 9;
        // This array is created here, not at its declaration, and must be assigned before the four
        // stores that follow; otherwise they would index into a null array.
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE = new int[FossilDeviceSerialPatternUtil.DEVICE.values().length];
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[FossilDeviceSerialPatternUtil.DEVICE.SAM.ordinal()] = 1;
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[FossilDeviceSerialPatternUtil.DEVICE.SAM_MINI.ordinal()] = 2;
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[FossilDeviceSerialPatternUtil.DEVICE.SAM_SLIM.ordinal()] = 3;
        $SwitchMap$com$evlaria$frameworks$buttonservice$utils$FossilDeviceSerialPatternUtil$DEVICE[FossilDeviceSerialPatternUtil.DEVICE.DIANA.ordinal()] = 4;
    }
}
