package com.solrerio;

/**
 * Holds a single MicroAppView that is non-null and, being final, never changes.
 */
public final class MicroAppViewWrapper {
    public final MicroAppView microAppView;

    public MicroAppViewWrapper(MicroAppView microAppView) {
        KotlinIntrinsics.checkParameterIsNotNull(microAppView, "mMicroAppView");
        this.microAppView = microAppView;
    }

    public final MicroAppView getMicroAppView() {
        return this.microAppView;
    }
}
