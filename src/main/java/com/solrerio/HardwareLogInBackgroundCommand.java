/*
 * Runs the background variant of the hardware-log read by reusing GetHardwareLogPhase with the
 * GET_HARDWARE_LOG_IN_BACKGROUND request type. Each instance gets a fresh random UUID string. Its
 * execution mode starts at LOW and is read and replaced through the overridden accessors.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.ExecutionMode;
import com.solrerio.blesdk.obfuscated.ReadFilePhase;
import com.solrerio.blesdk.obfuscated.RequestType;

import java.util.HashMap;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class HardwareLogInBackgroundCommand extends GetHardwareLogPhase {
    public ExecutionMode priority = ExecutionMode.LOW;

    public HardwareLogInBackgroundCommand(Peripheral peripheral, Phase.PhaseDelegate phaseDelegate, HashMap<ReadFilePhase.Option, Object> hashMap) {
        super(peripheral, phaseDelegate, RequestType.GET_HARDWARE_LOG_IN_BACKGROUND, hashMap, UUID.randomUUID().toString());
        // These checks run only after the super call, which Java requires to come first. A null
        // argument therefore reaches the parent constructor before it is rejected.
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(phaseDelegate, "delegate");
        Intrinsics.checkParameterIsNotNull(hashMap, "options");
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return this.priority;
    }

    @Override
    public void setExecutionMode(ExecutionMode priority) {
        Intrinsics.checkParameterIsNotNull(priority, "<set-?>");
        this.priority = priority;
    }
}
