/*
 * Hands the module's RingtoneView to the graph, and throws with Dagger's message if the module
 * holds null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SearchRingPhoneViewProvider {
    public static RingtoneView provide(RingPhoneModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
