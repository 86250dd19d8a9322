/*
 * Construction only checks that the view is non-null, throwing otherwise.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterBase {
    public PresenterBase(PresenterView presenterView) {
        Intrinsics.checkParameterIsNotNull(presenterView, "mView");
    }
}
