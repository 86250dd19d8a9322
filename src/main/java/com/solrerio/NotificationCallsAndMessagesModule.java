package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class NotificationCallsAndMessagesModule {
    public final NotificationCallsAndMessagesView view;

    public NotificationCallsAndMessagesModule(NotificationCallsAndMessagesView view) {
        this.view = view;
    }

    public final NotificationCallsAndMessagesView provideView() {
        return this.view;
    }
}
