/*
 * Serializable record of one installed app, keyed by its package identifier, with a display title
 * and selection flag set at construction, plus a database row id and hand-group number filled in
 * afterwards through setters. The icon lookup asks the package manager of the app-wide
 * PortfolioApp.instance on every call, so that instance must be set before it is used.
 */
package com.portfolio.platform.data.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.portfolio.platform.PortfolioApp;

import java.io.Serializable;

public class InstalledApp implements Serializable {
    public int currentHandGroup;
    public int dbRowId;
    public String identifier;
    /**
     * Boxed, so the constructor can store null and isSelected() hands it back unchanged;
     * setSelected always stores a non-null value.
     */
    public Boolean isSelected;
    public String title;

    public InstalledApp(String identifier, String title, Boolean isSelected) {
        this.identifier = identifier;
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * The launcher icon of the app as an android.resource uri, null when the package or its icon
     * can't be found.
     */
    public Uri getIconResourceId() {
        try {
            ApplicationInfo info = PortfolioApp.instance.getPackageManager().getApplicationInfo(identifier, 0);
            // A zero icon field means the app declares no icon resource, so no uri is built for
            // it.
            if (info.icon == 0) {
                return null;
            }
            return Uri.parse("android.resource://" + identifier + "/" + info.icon);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void setDbRowId(int dbRowId) {
        this.dbRowId = dbRowId;
    }

    public int getDbRowId() {
        return this.dbRowId;
    }

    public void setCurrentHandGroup(int handGroupName) {
        this.currentHandGroup = handGroupName;
    }

    public int getCurrentHandGroup() {
        return this.currentHandGroup;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSelected(boolean name) {
        this.isSelected = Boolean.valueOf(name);
    }

    public Boolean isSelected() {
        return this.isSelected;
    }
}
