/*
 * Feedback view contract extending ActiveSink that accepts a Zendesk feedback configuration.
 */
package com.solrerio;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;

public interface ZendeskFeedbackView extends ActiveSink<FeedbackContract> {
    void setConfiguration(ZendeskFeedbackConfiguration configuration);
}
