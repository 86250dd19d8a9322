package com.solrerio;

public final class PresenterBase {
    public PresenterBase(PresenterView presenterView) {
        // Only rejects a null view. The view is not stored.
        NullChecks.checkParameterNotNull(presenterView, "mView");
    }
}
