package com.solrerio;

import com.portfolio.platform.data.model.MFUser;

/**
 * Presenter of the delete-account screen: deleting the user and the feedback it may send.
 */
public abstract class DeleteAccountBasePresenter extends BasePresenter {
    public abstract void deleteUser(MFUser user);

    public abstract void sendFeedback(String subject);

    public abstract void logSendFeedbackSuccessfullyEvent();

    public abstract void logSendOpenFeedbackEvent();
}
