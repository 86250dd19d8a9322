// Stands in for the help desk SDK's feedback configuration (not served by any registry): what a
// feedback request carries besides the user's own text.
package com.zendesk.sdk.feedback;

import java.util.List;

public interface ZendeskFeedbackConfiguration {
    List<String> getTags();

    String getAdditionalInfo();

    String getRequestSubject();
}
