package com.solrerio;

/**
 * The themes list screen's module (ThemesFragment). The screen takes only the shared view-model
 * factory, so the module holds nothing.
 */
public final class SleepSummaryRequest {
}
