/*
 * Checks whether a device's connection parameters fit a preset parameter set. The interval must
 * lie in the set's inclusive min-to-max range, the latency must equal the set's latency exactly,
 * and the timeout must be at least the set's timeout. One shared instance is exposed under two
 * names.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.ConnectionParameters;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.obfuscated.ConnectionParametersSet;

public final class ConnectionParameterValidator {
    public static final ConnectionParameterValidator INSTANCE = new ConnectionParameterValidator();
    public static final ConnectionParameterValidator instance = INSTANCE;

    static {
        // Preset parameter sets; the instances are not kept.
        new ConnectionParametersSet(24, 40, 0, 600);
        new ConnectionParametersSet(9, 12, 0, 72);
        new ConnectionParametersSet(80, 108, 4, 600);
    }

    public final boolean isValid(ConnectionParameters connectionParameters, ConnectionParametersSet connectionParametersSet) {
        Intrinsics.checkParameterIsNotNull(connectionParameters, "connectionParameters");
        Intrinsics.checkParameterIsNotNull(connectionParametersSet, "connectionParametersSet");
        int minInterval = connectionParametersSet.getMinInterval();
        int maxInterval = connectionParametersSet.getMaxInterval();
        int interval = connectionParameters.getInterval();
        boolean inRange = true;
        // Both bounds are inclusive: with min 24 and max 40, intervals 24 and 40 pass and 41
        // fails.
        if (minInterval > interval || maxInterval < interval) {
            inRange = false;
        }
        // Unlike latency, the timeout check accepts any value greater than or equal to the set's
        // timeout.
        if (!inRange || connectionParameters.getLatency() != connectionParametersSet.getLatency() || connectionParameters.getTimeout() < connectionParametersSet.getTimeout()) {
            return false;
        }
        return true;
    }
}
