// Stands in for the help desk server behind the feedback screen (no such server can be reached
// here): it keeps the requests sent to it in memory, each under a new id.
package com.zendesk.sdk.feedback;

import com.zendesk.sdk.model.request.CustomField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HelpDeskStandIn {

    /** A request as the help desk received it. */
    public static final class Request {
        public final String id;
        public final String subject;
        public final String description;
        public final String requester;
        public final List<String> tags;
        public final List<CustomField> customFields;

        Request(String id, String subject, String description, String requester, List<String> tags,
                List<CustomField> customFields) {
            this.id = id;
            this.subject = subject;
            this.description = description;
            this.requester = requester;
            this.tags = Collections.unmodifiableList(new ArrayList<>(tags));
            this.customFields = Collections.unmodifiableList(new ArrayList<>(customFields));
        }
    }

    private static final List<Request> REQUESTS = new ArrayList<>();

    private HelpDeskStandIn() {
    }

    /** Files a request and answers its id; a request without text is refused. */
    public static synchronized String createRequest(String subject, String description, String requester,
            List<String> tags, List<CustomField> customFields) {
        if (description == null || description.trim().isEmpty()) {
            throw new IllegalArgumentException("A request needs a description");
        }
        Request request = new Request(String.valueOf(REQUESTS.size() + 1), subject, description, requester,
                tags == null ? Collections.<String>emptyList() : tags,
                customFields == null ? Collections.<CustomField>emptyList() : customFields);
        REQUESTS.add(request);
        return request.id;
    }

    public static synchronized List<Request> requests() {
        return new ArrayList<>(REQUESTS);
    }
}
