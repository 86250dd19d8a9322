package com.solrerio;

import android.os.SystemClock;

import com.portfolio.platform.helper.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Times one run of something the app does (a screen shown, a sync, a request) and reports it to
 * analytics under the trace's name when it stops: its label, its attributes, how long it ran in
 * milliseconds and the result given to stop. Events added while it runs are reported at once.
 */
public class Tracer {
    public final AnalyticsHelper analyticsHelper;
    public final String traceName;
    public final String label;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime;
    private boolean running;

    public Tracer(AnalyticsHelper analyticsHelper, String traceName, String label) {
        this.analyticsHelper = analyticsHelper;
        this.traceName = traceName;
        this.label = label;
    }

    public final void putAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public final boolean isRunning() {
        return running;
    }

    public final void start() {
        startTime = SystemClock.elapsedRealtime();
        running = true;
    }

    /**
     * Reports the run with its result; a trace that is not running reports nothing.
     */
    public final void stop(String result) {
        if (!running) {
            return;
        }
        running = false;
        Map<String, Object> params = new HashMap<>(attributes);
        params.put("label", label);
        params.put("duration", SystemClock.elapsedRealtime() - startTime);
        params.put("result", result);
        analyticsHelper.logEventWithParams(traceName, params);
    }

    /**
     * Stops a run done for a device: the serial and whether the answer came from the cache go
     * with it, and the error code (empty on success) is its result.
     */
    public final void end(String serial, boolean fromCache, String errorCode) {
        putAttribute("serial", serial);
        putAttribute("from_cache", String.valueOf(fromCache));
        stop(errorCode);
    }

    public final void addEvent(Map<String, ?> event) {
        Map<String, Object> params = new HashMap<>(attributes);
        params.putAll(event);
        params.put("label", label);
        analyticsHelper.logEventWithParams(traceName, params);
    }
}
