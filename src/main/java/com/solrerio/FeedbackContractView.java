package com.solrerio;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;

/**
 * View bound to DeleteAccountBasePresenter; applyConfiguration receives the Zendesk feedback settings.
 */
public interface FeedbackContractView extends ActiveSink<DeleteAccountBasePresenter> {
    void applyConfiguration(ZendeskFeedbackConfiguration zendeskFeedbackConfiguration);

    void close();

    void showError(int i, String str);

    void showForm();

    void showLoading();
}
