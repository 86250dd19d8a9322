// Stands in for play-services-measurement's AppMeasurement (not served by any registry): the
// measurement service behind analytics. It hands events, user properties and the collection
// switch to the FirebaseAnalytics stand-in, which keeps them on the device.
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AppMeasurement {
    private static AppMeasurement instance;

    private final FirebaseAnalytics analytics;

    private AppMeasurement(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /** The process's instance; "dataCollectionDefaultEnabled" in the bundle sets collection on or off. */
    public static synchronized AppMeasurement a(Context context, Bundle bundle) {
        if (instance == null) {
            instance = new AppMeasurement(FirebaseAnalytics.getInstance(context));
            if (bundle != null && bundle.containsKey("dataCollectionDefaultEnabled")) {
                instance.a(bundle.getBoolean("dataCollectionDefaultEnabled"));
            }
        }
        return instance;
    }

    /** The process's instance, as FirebaseAnalyticsBridge looks it up by reflection. */
    public static AppMeasurement getInstance(Context context) {
        return a(context, null);
    }

    /** Turns collection on or off. */
    public void a(boolean enabled) {
        analytics.setAnalyticsCollectionEnabled(enabled);
    }

    /** Logs an event from the given origin. */
    public void logEventInternal(String origin, String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_o", origin);
        analytics.logEvent(name, event);
    }

    /** Sets a user property from the given origin; a null value clears it. */
    public void a(String origin, String name, Object value) {
        analytics.setUserProperty(name, value == null ? null : String.valueOf(value));
    }
}
