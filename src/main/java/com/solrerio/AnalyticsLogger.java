/*
 * Contract for logging named events with a Bundle and setting named properties.
 */
package com.solrerio;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String source, String name, Bundle params);

    void setProperty(String source, String name, Object value);
}
