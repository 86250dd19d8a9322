/*
 * Returns the module's view, or throws a NullPointerException with the message below when it is
 * null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class NotificationCallsAndMessagesViewProvider {
    public static NotificationCallsAndMessagesView provide(NotificationCallsAndMessagesModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
