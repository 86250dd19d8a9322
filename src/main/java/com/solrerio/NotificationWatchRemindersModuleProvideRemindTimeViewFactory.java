/*
 * Hands the remind time view out of its module, passing it through Preconditions.checkNotNull with
 * the null @Provides message.
 */
package com.solrerio;

public final class NotificationWatchRemindersModuleProvideRemindTimeViewFactory {
    public static RemindTimeContractView provideRemindTimeView(NotificationWatchRemindersModule module) {
        RemindTimeContractView view = module.getRemindTimeView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
