package com.solrerio.blesdk.device;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.er4;
import com.solrerio.jr4;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Error that pairs a feature error code with the phase result it came from.
 */
public final class FeatureError extends com.solrerio.blesdk.error.Error {

    public static final Companion FACTORY = new Companion(null);

    public final FeatureErrorCode errorCode;

    public final Phase.PhaseResult phaseResult;

    public enum Option {
        HAS_SERVICE_CHANGED
    }

    public FeatureError(FeatureErrorCode featureErrorCode, Phase.PhaseResult phaseResult2) {
        super(featureErrorCode);
        jr4.b(featureErrorCode, "errorCode");
        jr4.b(phaseResult2, "phaseResult");
        this.errorCode = featureErrorCode;
        this.phaseResult = phaseResult2;
    }

    public final Phase.PhaseResult getPhaseResult() {
        return this.phaseResult;
    }

    @Override
    public FeatureErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public JSONObject toJSONObject2() {
        JSONObject jSONObject = super.toJSONObject2();
        // Only attach the phase result when the phase did not succeed
        if (this.phaseResult.getResultCode() != Phase.PhaseResult.ResultCode.SUCCESS) {
            JsonObjectExtKt.put(jSONObject, BleDataField.PHASE_RESULT, this.phaseResult.toJSONObject2());
        }
        return jSONObject;
    }

    /**
     * When bit 2 of i is set, phaseResult2 is ignored and a SUCCESS phase result is used instead,
     * so toJSONObject2 leaves out the phase result field.
     */
    public FeatureError(FeatureErrorCode featureErrorCode, Phase.PhaseResult phaseResult2, int i, er4 defaultConstructorMarker) {
        this(featureErrorCode, (i & 2) != 0 ? new Phase.PhaseResult(null, Phase.PhaseResult.ResultCode.SUCCESS, null, 5, null) : phaseResult2);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The error code is derived from the phase result together with options such as
         * HAS_SERVICE_CHANGED, and that same phase result is kept on the error.
         */
        public final FeatureError createError(Phase.PhaseResult phaseResult, HashMap<Option, Object> hashMap) {
            jr4.b(phaseResult, "phaseResult");
            jr4.b(hashMap, "options");
            return new FeatureError(FeatureErrorCode.companion.fromPhaseResult(phaseResult, hashMap), phaseResult);
        }

        public Companion(er4 defaultConstructorMarker) {
        }
    }
}
