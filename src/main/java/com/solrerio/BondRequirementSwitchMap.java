/*
 * Maps bond-requirement ordinals to case numbers for switch code, with NO_REQUIRE set to 1 and
 * REQUIRE set to 2; any other ordinal keeps the array default 0.
 */
package com.solrerio;

import com.solrerio.blesdk.device.DeviceInformation;

public final class BondRequirementSwitchMap {
    public static final int[] $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement = new int[DeviceInformation.BondRequirement.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement[DeviceInformation.BondRequirement.NO_REQUIRE.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement[DeviceInformation.BondRequirement.REQUIRE.ordinal()] = 2;
    }
}
