package com.zendesk.sdk.deeplinking.targets;

/**
 * Implementation of the current supported types of deep link targets.
 */
public enum DeepLinkType {

    /**
     * Implementation for viewing ticket details in the
     * {@link com.zendesk.sdk.requests.ViewRequestActivity}
     */
    Request,

    /**
     * Implementation for viewing an {@link com.zendesk.sdk.model.helpcenter.Article} in the
     * {@link com.zendesk.sdk.support.ViewArticleActivity}
     */
    Article,

    /**
     * A deep link type that can not be processed by the currently integrated SDK version
     */
    Unknown
}
