/*
 * Built once in the static block and indexed by PhoneStateEnum ordinal, so a switch can branch on
 * fixed numbers: RINGING 1, PICKED 2, MISSED 3, END 4.
 */
package com.solrerio;

import com.portfolio.platform.service.notification.DianaNotificationComponent;

/**
 * Maps each phone state to its case index for a switch on {@link DianaNotificationComponent.PhoneStateEnum}.
 */
public final class PhoneStateSwitchMap {

    /**
     * Public and mutable, so writing into it changes which case every switch reading this table
     * selects.
     */
    public final static int[] $SwitchMap$com$portfolio$platform$service$notification$DianaNotificationComponent$PhoneStateEnum;

    static {
        // Sized to the whole enum, so any constant not listed below keeps the default 0, which
        // matches none of the numbered cases.
        $SwitchMap$com$portfolio$platform$service$notification$DianaNotificationComponent$PhoneStateEnum = new int[DianaNotificationComponent.PhoneStateEnum.values().length];
        $SwitchMap$com$portfolio$platform$service$notification$DianaNotificationComponent$PhoneStateEnum[DianaNotificationComponent.PhoneStateEnum.RINGING.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$service$notification$DianaNotificationComponent$PhoneStateEnum[DianaNotificationComponent.PhoneStateEnum.PICKED.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$service$notification$DianaNotificationComponent$PhoneStateEnum[DianaNotificationComponent.PhoneStateEnum.MISSED.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$service$notification$DianaNotificationComponent$PhoneStateEnum[DianaNotificationComponent.PhoneStateEnum.END.ordinal()] = 4;
    }

}
