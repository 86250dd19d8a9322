/*
 * Takes the HybridAlertView from a ViewPresenterHolder; Dagger's checkNotNull throws
 * NullPointerException with this message when it is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class NotificationWatchRemindersViewProvider {
    public static HybridAlertView provideView(ViewPresenterHolder module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
