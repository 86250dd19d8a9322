/*
 * Maps each BiometricProfile.Gender ordinal to a case number from 1 to 3, so code can switch on
 * the enum through this array.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.config.BiometricProfile;

public final class BiometricGenderSwitchMap {
    /**
     * Sized to the enum's value count; any constant not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$device$data$config$BiometricProfile$Gender = new int[BiometricProfile.Gender.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$device$data$config$BiometricProfile$Gender[BiometricProfile.Gender.UNSPECIFIED.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$device$data$config$BiometricProfile$Gender[BiometricProfile.Gender.MALE.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$device$data$config$BiometricProfile$Gender[BiometricProfile.Gender.FEMALE.ordinal()] = 3;
    }
}
