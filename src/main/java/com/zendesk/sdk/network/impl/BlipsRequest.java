package com.zendesk.sdk.network.impl;

import com.google.gson.annotations.SerializedName;
/**
 * This is the model for the fields required in the generic portion of a blips request.
 */
public abstract class BlipsRequest {
    /**
     * Always "1". The constructor never sets it, so every request carries this schema version
     * unless it is changed afterwards.
     */
    @SerializedName("schemaVersion")
    public String schemaVersion = "1";
    @SerializedName("appId")
    public String appId;
    @SerializedName("userId")
    public Long userId;
    public String channel;
    public String version;
    public String timestamp;

    /**
     * Creates a BlipsRequest
     *
     * @param version the version
     * @param channel the channel
     * @param timestamp the timestamp
     * @param userId the user id
     * @param appId the app id
     */
    public BlipsRequest(String version, String channel, String timestamp, Long userId, String appId) {
        // All values are stored exactly as given. Nulls, including a null userId, are accepted
        // without checks.
        this.version = version;
        this.channel = channel;
        this.timestamp = timestamp;
        this.userId = userId;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Long getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }
}
