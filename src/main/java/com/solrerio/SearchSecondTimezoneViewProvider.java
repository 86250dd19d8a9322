/*
 * Supplies the module's SecondTimezoneView, throwing NullPointerException rather than passing on a
 * null view.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SearchSecondTimezoneViewProvider {
    public static SecondTimezoneView provide(SecondTimezoneModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
