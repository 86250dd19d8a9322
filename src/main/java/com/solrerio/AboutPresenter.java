/*
 * Presenter for an about screen whose start and stop only write debug log lines under a tag equal
 * to the class's simple name. It keeps the view passed in, and callers must run attachToView
 * before the view can reach this presenter.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AboutPresenter extends AboutBasePresenter {
    public static final String TAG;
    public final AboutView view;

    public AboutPresenter(AboutView aboutView) {
        // Null is rejected here, so later calls can use the view field without checking it.
        Intrinsics.checkParameterIsNotNull(aboutView, "mView");
        this.view = aboutView;
    }

    @Override // com.solrerio.AboutBasePresenter
    public void start() {
        FLogger.INSTANCE.getLocal().d(TAG, "presenter start");
    }

    @Override // com.solrerio.AboutBasePresenter
    public void stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "presenter stop");
    }

    public void attachToView() {
        this.view.setPresenter(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        String simpleName = AboutPresenter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "AboutPresenter::class.java.simpleName");
        TAG = simpleName;
    }
}
