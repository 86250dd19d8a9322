package com.zendesk.sdk.deeplinking.targets;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Configuration object to open a {@link com.zendesk.sdk.requests.ViewRequestActivity} with the
 * provided request id
 */
public class RequestConfiguration extends TargetConfiguration {

    /**
     * Both values are final and set only in the constructor.
     */
    public final String mRequestId;
    public final String mSubject;

    /**
     * Constructor.
     *
     * @param requestId           The request id to open the {@link com.zendesk.sdk.requests.ViewRequestActivity} with.
     * @param subject             Optional request subject (the request subject is used for display purposes in the {@link com.zendesk.sdk.requests.ViewRequestActivity} when set.
     * @param followUpActivities  The follow up {@link Intent} that shall be opened in the back stack once the user leaves the {@link com.zendesk.sdk.requests.ViewRequestActivity}.
     * @param fallbackActivityIntent If set, this {@link Intent} is started if no proper {@link DeepLinkingTarget} could be found.
     */
    public RequestConfiguration(String requestId, String subject, ArrayList<Intent> followUpActivities, Intent fallbackActivityIntent) {
        // The type is always Request.
        super(DeepLinkType.Request, followUpActivities, fallbackActivityIntent);
        mRequestId = requestId;
        // The subject may be null; getExtra and openTargetActivity pass it on only when
        // ZendeskStringUtils.hasLength accepts it.
        mSubject = subject;
    }

    /**
     * Returns a request id
     * @return a request id
     */
    public String getRequestId() {
        return mRequestId;
    }

    /**
     * Returns a request subject. Can be null
     * @return a request subject
     */
    public String getSubject() {
        return mSubject;
    }
}
