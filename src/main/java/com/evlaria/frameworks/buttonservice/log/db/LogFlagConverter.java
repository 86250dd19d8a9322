/*
 * Converts Log.Flag values to and from the text kept in the cloudFlag column; LogDao_Impl uses it
 * both when binding and when reading.
 */
package com.evlaria.frameworks.buttonservice.log.db;

import kotlin.jvm.internal.Intrinsics;

public final class LogFlagConverter {
    public final String logFlagEnumToString(Log.Flag flag) {
        // A null flag is rejected with an exception before its stored value is read.
        Intrinsics.checkParameterIsNotNull(flag, "value");
        return flag.getValue();
    }

    // Unknown or missing values fall back to ADD.
    public final Log.Flag stringToLogFlag(String value) {
        if (value != null) {
            Log.Flag flag = Log.Flag.Companion.fromValue(value);
            if (flag != null) {
                return flag;
            }
        }
        return Log.Flag.ADD;
    }
}
