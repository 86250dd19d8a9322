/*
 * A UI script phase that sends a set-front-light-enable request to a peripheral, with the flag
 * encoded by FrontLightEnableData, and adds the flag to its option JSON. A secondary constructor
 * follows the Kotlin default-argument pattern and generates a random phase id when the caller left
 * phaseUuid out.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.FrontLightEnableData;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.RequestType;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SetFrontLightEnableCommand extends UiScriptPhase {
    public final boolean enabled;

    public SetFrontLightEnableCommand(Peripheral peripheral, Phase.PhaseDelegate delegate, boolean enabled, String phaseUuid, int mask, DefaultConstructorMarker marker) {
        // Bit value 8 marks the fourth argument, phaseUuid, as omitted. With mask 8 a fresh random
        // UUID string replaces whatever phaseUuid holds; with mask 0 the given id is kept.
        this(peripheral, delegate, enabled, (mask & 8) != 0 ? UUID.randomUUID().toString() : phaseUuid);
    }

    @Override
    public JSONObject getOptionJson() {
        // Adds the enabled flag under BleDataField.ENABLE to the JSON built by the parent class.
        return JsonObjectExtKt.putLoggable(super.getOptionJson(), BleDataField.ENABLE, this.enabled);
    }

    public SetFrontLightEnableCommand(Peripheral peripheral, Phase.PhaseDelegate delegate, boolean enabled, String phaseUuid) {
        super(peripheral, delegate, RequestType.SET_FRONT_LIGHT_ENABLE, new FrontLightEnableData(enabled).getData(), true, 1.0f, phaseUuid);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        // The null checks run only after the superclass constructor has already received
        // phaseUuid.
        Intrinsics.checkParameterIsNotNull(phaseUuid, "phaseUuid");
        this.enabled = enabled;
    }
}
