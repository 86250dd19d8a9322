/*
 * Supplies the view held by a WelcomeModule, throwing a NullPointerException with the given
 * message if it is null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeViewFactory {
    public static ExploreWatchView provide(WelcomeModule viewWrapper6) {
        ExploreWatchView view = viewWrapper6.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return (ExploreWatchView) view;
    }
}
