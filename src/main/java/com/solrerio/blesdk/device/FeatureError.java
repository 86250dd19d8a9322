/*
 * Represents a feature-level failure as an error that pairs a FeatureErrorCode with the
 * Phase.PhaseResult it came from. Callers build one in one of two ways. A direct constructor
 * taking a lone code fills in a successful RequestType.UNKNOWN result. The FACTORY methods derive
 * the code from a phase result plus an option map, and all of them route into createError. In
 * JSON, the phase result appears only for a non-successful phase, so an error built from a code
 * alone carries just the base error fields.
 */
package com.solrerio.blesdk.device;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.RequestType;
import com.solrerio.JsonObjectExtKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class FeatureError extends com.solrerio.blesdk.error.Error {

    public static final Companion FACTORY = new Companion(null);

    public final FeatureErrorCode errorCode;

    public final Phase.PhaseResult phaseResult;

    public enum Option {
        HAS_SERVICE_CHANGED
    }

    public FeatureError(FeatureErrorCode featureErrorCode, Phase.PhaseResult phaseResult2) {
        // The code goes to the base error before the null checks run, because Java requires the
        // super call to come first.
        super(featureErrorCode);
        Intrinsics.checkParameterIsNotNull(featureErrorCode, "errorCode");
        Intrinsics.checkParameterIsNotNull(phaseResult2, "phaseResult");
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
    public JSONObject toJSONObject() {
        JSONObject jSONObject = super.toJSONObject();
        // Only attach the phase result when the phase did not succeed
        if (this.phaseResult.getResultCode() != Phase.PhaseResult.ResultCode.SUCCESS) {
            JsonObjectExtKt.putLoggable(jSONObject, BleDataField.PHASE_RESULT, this.phaseResult.toJSONObject());
        }
        return jSONObject;
    }

    public FeatureError(FeatureErrorCode featureErrorCode, Phase.PhaseResult phaseResult2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 2 of the mask marks phaseResult as omitted. For example, mask 2 swaps in a
        // successful UNKNOWN result, while mask 0 keeps the given argument.
        this(featureErrorCode, (i & 2) != 0 ? new Phase.PhaseResult(RequestType.UNKNOWN, Phase.PhaseResult.ResultCode.SUCCESS) : phaseResult2);
    }

    /** An error of the code alone, with a successful phase result. */
    public FeatureError(FeatureErrorCode featureErrorCode) {
        this(featureErrorCode, new Phase.PhaseResult(RequestType.UNKNOWN, Phase.PhaseResult.ResultCode.SUCCESS));
    }

    public static final class Companion {
        public Companion() {
        }

        public final FeatureError createError(Phase.PhaseResult phaseResult, HashMap<Option, Object> hashMap) {
            Intrinsics.checkParameterIsNotNull(phaseResult, "phaseResult");
            Intrinsics.checkParameterIsNotNull(hashMap, "options");
            // The code is derived from both the phase result and the options. The same phase
            // result is kept on the error so toJSONObject can report it when it did not succeed.
            return new FeatureError(FeatureErrorCode.Companion.fromPhaseResult(phaseResult, hashMap), phaseResult);
        }

        /** The same as createError, for options given as any map. */
        public final FeatureError create(Phase.PhaseResult phaseResult, Map<Option, ?> options) {
            // The options are copied into a new HashMap because createError accepts only that
            // type, so any Map implementation is accepted here.
            return createError(phaseResult, new HashMap<Option, Object>(options));
        }

        public final FeatureError fromPhaseResult(Phase.PhaseResult phaseResult, Map<Option, ?> options) {
            // Another entry point that gives the same result as create.
            return create(phaseResult, options);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
