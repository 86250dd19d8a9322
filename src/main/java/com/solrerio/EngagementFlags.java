package com.solrerio;

/** The measurement collection flags on engagement reporting: efficient reporting, and removal of redundant engagement. */
public interface EngagementFlags {
    boolean isEngagementReportingEnabled();

    boolean isRedundantRemovalEnabled();
}
