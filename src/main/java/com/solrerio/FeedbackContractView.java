package com.solrerio;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;

/**
 * View bound to BasePresenter10; applyConfiguration receives the Zendesk feedback settings.
 */
public interface FeedbackContractView extends ActiveSink<BasePresenter10> {
    void applyConfiguration(ZendeskFeedbackConfiguration zendeskFeedbackConfiguration);

    void close();

    void showError(int i, String str);

    void showForm();

    void showLoading();
}
