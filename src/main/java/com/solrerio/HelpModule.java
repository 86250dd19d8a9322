package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class HelpModule {
    public final ZendeskFeedbackView view;

    public HelpModule(ZendeskFeedbackView view) {
        this.view = view;
    }

    public final ZendeskFeedbackView provideView() {
        return this.view;
    }
}
