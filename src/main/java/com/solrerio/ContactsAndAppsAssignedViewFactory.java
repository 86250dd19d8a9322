package com.solrerio;

public final class ContactsAndAppsAssignedViewFactory {
    public static LoaderHostView provideView(ViewLoaderHolder module) {
        return Preconditions4.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
