package com.zendesk.sdk.network.impl;

/**
 * Simple interface for a method to send blips data
 */
public interface BlipsProvider {

    /**
     * Specifically send a search blip, specifying the query that was made
     *
     * @param query the search query
     */
    void sendHelpCenterSearchBlip(String query);

    /**
     * Sends a blip saying that a page was viewed within the app
     *
     * @param pageViewHashCode an unique identifier of the page being viewed
     * @param pageTitle the title of the page being viewed
     */
    void sendPageViewBlip(String pageViewHashCode, String pageTitle);
}
