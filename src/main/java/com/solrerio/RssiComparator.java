package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.Device;
import com.evlaria.frameworks.buttonservice.model.ShineDevice;

import java.util.Comparator;

import kotlin.Pair;

public final class RssiComparator<T> implements Comparator<Pair<ShineDevice, String>> {
    public static final RssiComparator INSTANCE = new RssiComparator();

    // Sorts by descending signal strength; null entries go last.
    @Override
    public final int compare(Pair<ShineDevice, String> t, Pair<ShineDevice, String> t2) {
        // Subtracting the RSSI values and negating the result puts higher values first: -40
        // against -70 gives 30, negated to -30, so -40 sorts ahead. A null side counts as -1 and a
        // non-null side as 1, so one null gives plus or minus 2 and two nulls compare equal.
        int rssi = (t == null || t2 == null) ? (t == null ? -1 : 1) - (t2 == null ? -1 : 1) : ((Device) t.getFirst()).getRssi() - ((Device) t2.getFirst()).getRssi();
        return -rssi;
    }
}
