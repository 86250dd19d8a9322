/*
 * Gathers name/value pairs in a map, where a repeated name keeps its last value, and hands a copy
 * of them to the analytics helper on commit.
 */
package com.solrerio;

import com.portfolio.platform.helper.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects user properties and sets them all at once on commit().
 */
public class PropertyBuilder {
    public final AnalyticsHelper analyticsHelper;
    private final Map<String, String> properties = new HashMap<>();

    public PropertyBuilder(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    public final PropertyBuilder put(String name, String value) {
        properties.put(name, value);
        return this;
    }

    public final void commit() {
        // The map is copied, so puts after commit don't change what was sent. It is not cleared,
        // so another commit sends every property again.
        analyticsHelper.setUserProperties(new HashMap<>(properties));
    }
}
