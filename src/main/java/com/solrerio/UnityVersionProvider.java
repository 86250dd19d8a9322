/*
 * Reads a version string from the application manifest meta-data of the given package, under a
 * fixed key. It returns null when the package lookup throws, the package has no meta-data, or the
 * key is absent.
 */
package com.solrerio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class UnityVersionProvider implements UnityVersionSource {
    static final String UNITY_VERSION_STRING_KEY = "io.fabric.unity.crashlytics.version";
    public final Context context;
    public final String packageName;

    public UnityVersionProvider(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override // com.solrerio.UnityVersionSource
    public String getUnityVersion() {
        PackageManager packageManager = this.context.getPackageManager();
        String string = null;
        try {
            // Flag 128 asks the package manager to fill in metaData; without it the bundle would
            // come back null.
            Bundle metaData = packageManager.getApplicationInfo(this.packageName, 128).metaData;
            if (metaData != null) {
                string = metaData.getString(UNITY_VERSION_STRING_KEY);
            }
            return string;
        } catch (Exception e) {
            return null;
        }
    }
}
