package com.solrerio;

import java.util.concurrent.TimeUnit;

public final class TimeUnitConverter {
    // Truncates the duration to whole destUnit steps and expresses the result in sourceUnit again.
    public static long convertDuration(long duration, TimeUnit sourceUnit, TimeUnit destUnit) {
        // E.g. 1500 ms with destUnit SECONDS becomes 1 s, returned as 1000 ms.
        return sourceUnit.convert(destUnit.convert(duration, sourceUnit), destUnit);
    }
}
