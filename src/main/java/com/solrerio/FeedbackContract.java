package com.solrerio;

/**
 * Presenter of the help screen: it opens the feedback form for a subject and logs the form being
 * opened and sent.
 */
public abstract class FeedbackContract extends BasePresenter {
    public abstract void sendFeedback(String subject);

    public abstract void logSendFeedbackSuccessfullyEvent();

    public abstract void logSendOpenFeedbackEvent();

    /**
     * The feedback form came back sent.
     */
    public void onContactSubmitted() {
        logSendFeedbackSuccessfullyEvent();
    }
}
