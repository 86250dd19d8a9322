// Stands in for the help desk SDK's WrappedZendeskFeedbackConfiguration (not served by any
// registry): a copy of a feedback configuration's values that can travel in an Intent.
package com.zendesk.sdk.feedback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WrappedZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration, Serializable {
    private final ArrayList<String> tags;
    private final String additionalInfo;
    private final String requestSubject;

    public WrappedZendeskFeedbackConfiguration(ZendeskFeedbackConfiguration configuration) {
        List<String> given = configuration.getTags();
        this.tags = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        this.additionalInfo = configuration.getAdditionalInfo();
        this.requestSubject = configuration.getRequestSubject();
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public String getRequestSubject() {
        return requestSubject;
    }
}
