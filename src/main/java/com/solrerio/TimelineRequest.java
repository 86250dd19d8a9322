package com.solrerio;

/**
 * The map picker screen's module (MapPickerFragment). The screen takes only the shared view-model
 * factory, so the module holds nothing.
 */
public final class TimelineRequest {
}
