/*
 * Declares four boolean queries: analytics, crash reporting, logging and remote configuration.
 */
package com.solrerio;

public interface FeatureFlags2 {
    boolean isAnalyticsEnabled();

    boolean isCrashReportingEnabled();

    boolean isLoggingEnabled();

    boolean isRemoteConfigEnabled();
}
