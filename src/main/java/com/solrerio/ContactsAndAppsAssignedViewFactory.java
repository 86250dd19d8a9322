/*
 * Supplies the module's LoaderHostView for injection; a null view fails with a
 * NullPointerException.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ContactsAndAppsAssignedViewFactory {
    public static LoaderHostView provideView(ViewLoaderHolder module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
