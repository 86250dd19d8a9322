package com.solrerio;

/** What MeasurementApi.setEventInterceptor takes: a hook that sees the measurement events before they are logged. */
public interface EventInterceptor {
}
