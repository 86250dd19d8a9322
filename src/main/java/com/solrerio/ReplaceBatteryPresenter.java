/*
 * Presenter that keeps a ProvidedModel view and, through attachView, registers itself as that
 * view's presenter; it has no other state.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaceBatteryPresenter extends AbstractSleepBase {
    public final ProvidedModel view;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        // The class's simple name is checked for null and then discarded; nothing keeps it.
        Intrinsics.checkExpressionValueIsNotNull(ReplaceBatteryPresenter.class.getSimpleName(), "ReplaceBatteryPresenter::class.java.simpleName");
    }

    public ReplaceBatteryPresenter(ProvidedModel providedModel) {
        // A null view fails at once, naming the parameter mView.
        Intrinsics.checkParameterIsNotNull(providedModel, "mView");
        this.view = providedModel;
    }

    /**
     * The screen only shows fixed buttons, so there is nothing to load or release.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    public void attachView() {
        this.view.setPresenter(this);
    }
}
