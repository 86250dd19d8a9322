package com.solrerio;

/**
 * Module of the watch reminders screen: the two time pickers it opens, each the view of its own
 * presenter.
 */
public final class NotificationWatchRemindersModule {
    private final InactivityNudgeTimeView inactivityNudgeTimeView;
    private final RemindTimeContractView remindTimeView;

    public NotificationWatchRemindersModule(InactivityNudgeTimeView inactivityNudgeTimeView, RemindTimeContractView remindTimeView) {
        this.inactivityNudgeTimeView = inactivityNudgeTimeView;
        this.remindTimeView = remindTimeView;
    }

    public InactivityNudgeTimeView getInactivityNudgeTimeView() {
        return inactivityNudgeTimeView;
    }

    public RemindTimeContractView getRemindTimeView() {
        return remindTimeView;
    }
}
