/*
 * Presenter for the welcome screen that forwards back and next to its view: back shows the empty
 * state and next shows the content. The view learns of this presenter only when attachView is
 * called, and start and stop do nothing.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomePresenter extends BaseWelcomePresenter {
    public final ExploreWatchView mView;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        Intrinsics.checkExpressionValueIsNotNull((Object) WelcomePresenter.class.getSimpleName(), "WelcomePresenter::class.java.simpleName");
    }

    public WelcomePresenter(ExploreWatchView exploreWatchView) {
        Intrinsics.checkParameterIsNotNull(exploreWatchView, "mView");
        this.mView = exploreWatchView;
    }

    public void attachView() {
        this.mView.setPresenter(this);
    }

    @Override
    public void onBack() {
        this.mView.showEmptyState();
    }

    @Override
    public void onNext() {
        this.mView.showContent();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
