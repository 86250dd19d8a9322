package com.portfolio.platform.data.legacy.threedotzero;

/**
 * A micro app of the 3.0 gallery, for the platform it runs on.
 */
public class MicroApp {
    private String appId;
    private String platform;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
