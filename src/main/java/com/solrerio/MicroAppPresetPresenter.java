/*
 * Presenter that holds only the chart view it was built with and exposes it through getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class MicroAppPresetPresenter {
    public final IChartView view;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * All three arguments must be non-null or construction throws; presetId and microAppPos are
     * checked but not kept.
     */
    public MicroAppPresetPresenter(IChartView view, String presetId, String microAppPos) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(presetId, "mPresetId");
        Intrinsics.checkParameterIsNotNull(microAppPos, "mMicroAppPos");
        this.view = view;
    }

    public final IChartView getView() {
        return this.view;
    }
}
