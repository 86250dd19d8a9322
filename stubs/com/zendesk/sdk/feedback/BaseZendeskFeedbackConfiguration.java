// Stands in for the help desk SDK's BaseZendeskFeedbackConfiguration (not served by any registry):
// a feedback configuration with no tags and no additional information unless overridden.
package com.zendesk.sdk.feedback;

import java.util.Collections;
import java.util.List;

public abstract class BaseZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {
    @Override
    public List<String> getTags() {
        return Collections.emptyList();
    }

    @Override
    public String getAdditionalInfo() {
        return null;
    }
}
