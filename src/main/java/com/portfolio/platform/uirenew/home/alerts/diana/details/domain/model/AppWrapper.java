package com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model;

import android.net.Uri;

import com.portfolio.platform.data.model.InstalledApp;

import java.io.Serializable;

/**
 * An installed app as the notification screens list it, with its icon and the hand group its
 * alerts go to. Serializable for intents and dialog bundles; the icon uri is not carried along.
 */
public class AppWrapper implements Serializable {
    private InstalledApp installedApp;
    private transient Uri uri;
    private int currentHandGroup;

    public AppWrapper() {
    }

    public InstalledApp getInstalledApp() {
        return installedApp;
    }

    public void setInstalledApp(InstalledApp installedApp) {
        this.installedApp = installedApp;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getCurrentHandGroup() {
        return currentHandGroup;
    }

    public void setCurrentHandGroup(int currentHandGroup) {
        this.currentHandGroup = currentHandGroup;
    }
}
