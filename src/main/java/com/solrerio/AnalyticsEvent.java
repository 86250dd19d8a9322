package com.solrerio;

import com.portfolio.platform.helper.AnalyticsHelper;

import java.util.HashMap;

/**
 * One analytics event under a name, with its parameters; it is also the map of parameters that a
 * Tracer adds to its run. track() sends it on its own.
 */
public class AnalyticsEvent extends HashMap<String, Object> {
    public final AnalyticsHelper analyticsHelper;
    public final String eventName;

    public AnalyticsEvent(AnalyticsHelper analyticsHelper, String eventName) {
        this.analyticsHelper = analyticsHelper;
        this.eventName = eventName;
    }

    public final AnalyticsEvent putValue(String key, Object value) {
        put(key, value);
        return this;
    }

    public final AnalyticsEvent addProperty(String key, Object value) {
        return putValue(key, value);
    }

    public final void track() {
        analyticsHelper.logEventWithParams(eventName, this);
    }
}
