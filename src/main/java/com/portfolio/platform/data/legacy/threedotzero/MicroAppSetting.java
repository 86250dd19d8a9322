package com.portfolio.platform.data.legacy.threedotzero;

/**
 * The user's setting of a micro app (3.0 app): the setting JSON, whether it is liked, and when
 * it was first used, created and updated (ms).
 */
public class MicroAppSetting {
    private String microAppId;
    private String setting;
    private boolean like;
    private long firstUsed;
    private long createdAt;
    private long updatedAt;

    public String getMicroAppId() {
        return microAppId;
    }

    public void setMicroAppId(String microAppId) {
        this.microAppId = microAppId;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public long getFirstUsed() {
        return firstUsed;
    }

    public void setFirstUsed(long firstUsed) {
        this.firstUsed = firstUsed;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
