package com.solrerio;

import android.os.Bundle;

/**
 * Sends analytics events, with the default origin or a given one.
 */
public interface AnalyticsTracker {
    void logEvent(String name, Bundle bundle);

    void invokeLogEvent(String origin, String name, Bundle bundle);
}
