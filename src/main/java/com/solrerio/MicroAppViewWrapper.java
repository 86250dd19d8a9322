package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single MicroAppsView that is non-null and, being final, never changes.
 */
public final class MicroAppViewWrapper {
    public final MicroAppsView microAppView;

    public MicroAppViewWrapper(MicroAppsView microAppView) {
        Intrinsics.checkParameterIsNotNull(microAppView, "mMicroAppView");
        this.microAppView = microAppView;
    }

    public final MicroAppsView getMicroAppView() {
        return this.microAppView;
    }
}
