/*
 * Provides the search screen's view from its module; a null view fails in Dagger's
 * Preconditions.checkNotNull.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ComplicationSearchViewProvider {
    public static ComplicationSearchView provide(ComplicationSearchModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
