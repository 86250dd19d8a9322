package com.solrerio;

/**
 * The commute address detail screen's module. The screen takes only the shared view-model
 * factory, so the module holds nothing.
 */
public final class CommuteTimeSettingsDetailModule {
}
