/*
 * Hands the inactivity nudge time view out of its module, passing it through
 * Preconditions.checkNotNull with the message for a null @Provides result.
 */
package com.solrerio;

public final class NotificationWatchRemindersModuleProvideInactivityNudgeTimeViewFactory {
    public static InactivityNudgeTimeView provideInactivityNudgeTimeView(NotificationWatchRemindersModule module) {
        InactivityNudgeTimeView view = module.getInactivityNudgeTimeView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
