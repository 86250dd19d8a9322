/*
 * Validates a query request, then hands it to a fresh EventQuery bound to this controller and the
 * criteria string.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class EventQueryHelper extends BaseEventController {

	public EventQueryHelper(final ServiceContext component) {
		super(component);
	}

	@Override
	public final boolean u() {
		return false;
	}

	public final List<PreferenceSettings> queryEvents(String eventCriteria, List<EventParam> params,
			List<DeviceMetricRecord> uniqueSources, Long nowTime) {
		// Empty or null criteria, or either list null, throws first; nowTime passes unchecked, so
		// it may be null.
		Preconditions.checkNotEmpty(eventCriteria);
		Preconditions.checkNotNull(params);
		Preconditions.checkNotNull(uniqueSources);
		return new EventQuery(this, eventCriteria).a(params, uniqueSources, nowTime);
	}
}
