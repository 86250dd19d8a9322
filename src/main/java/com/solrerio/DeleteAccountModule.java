package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class DeleteAccountModule {
    public final FeedbackContractView view;

    public DeleteAccountModule(FeedbackContractView view) {
        this.view = view;
    }

    public final FeedbackContractView provideView() {
        return this.view;
    }
}
