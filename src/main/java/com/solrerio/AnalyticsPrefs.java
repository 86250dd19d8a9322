/*
 * Reads and sets one boolean, "analytics_launched", in the preferences file named "settings",
 * using a PreferencesHelper for reads and commits. The flag reads false until
 * markAnalyticsLaunched writes true, and this class never writes false.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.content.Context;

public class AnalyticsPrefs {
    public final PreferencesHelper prefs;

    public AnalyticsPrefs(PreferencesHelper prefs) {
        this.prefs = prefs;
    }

    public static AnalyticsPrefs create(Context context) {
        return new AnalyticsPrefs(new NamedPreferencesHelper(context, "settings"));
    }

    @SuppressLint({"CommitPrefEdits"})
    public boolean isAnalyticsLaunched() {
        return this.prefs.get().getBoolean("analytics_launched", false);
    }

    @SuppressLint({"CommitPrefEdits"})
    public void markAnalyticsLaunched() {
        this.prefs.commit(this.prefs.edit().putBoolean("analytics_launched", true));
    }
}
