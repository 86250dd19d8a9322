package com.zendesk.sdk.network.impl;

import com.google.gson.annotations.SerializedName;
/**
 * This is the model for the fields required in a blips request to track user actions.
 * Have a look at {@link BlipsUserAction} for the ability to construct objects for this parameter
 */
public class BlipsUserActionRequest extends BlipsRequest {
    /**
     * Sent under "userAction" alongside the common fields inherited from BlipsRequest. It may be
     * null, since the constructor does not check it.
     */
    @SerializedName("userAction")
    public BlipsUserAction userAction;

    /**
     * Creates a BlipsUserActionRequest
     *
     * @param version the version
     * @param channel the channel
     * @param timestamp the timestamp
     * @param userId the user id
     * @param appId the app id
     * @param userAction the user action
     */
    public BlipsUserActionRequest(String version, String channel, String timestamp, Long userId, String appId, BlipsUserAction userAction) {
        super(version, channel, timestamp, userId, appId);
        this.userAction = userAction;
    }

    public BlipsUserAction getUserAction() {
        return userAction;
    }
}
