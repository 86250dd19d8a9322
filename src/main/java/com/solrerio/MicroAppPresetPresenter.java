package com.solrerio;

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
     * presetId and microAppPos are null-checked but not stored. Only the view is kept.
     */
    public MicroAppPresetPresenter(IChartView view, String presetId, String microAppPos) {
        NullChecks.checkParameterNotNull(view, "mView");
        NullChecks.checkParameterNotNull(presetId, "mPresetId");
        NullChecks.checkParameterNotNull(microAppPos, "mMicroAppPos");
        this.view = view;
    }

    public final IChartView getView() {
        return this.view;
    }
}
