package com.solrerio;

import java.util.concurrent.atomic.AtomicBoolean;

/** Shared flag raised when the settings observed by SettingsChangeObserver change. */
public final class BooleanFlags {
    private static final AtomicBoolean changedFlag = new AtomicBoolean();

    private BooleanFlags() {
    }

    public static AtomicBoolean getChangedFlag() {
        return changedFlag;
    }
}
