/*
 * Applies one conditional user property to the measurement engine. The engine is prepared first,
 * and then the property is either cleared or set on it, together with the event metadata.
 */
package com.solrerio;

public final class ServiceTaskRunnable implements Runnable {
    public final MeasurementServiceStub service;
    public final ConditionalUserProperty property;
    public final EventMetadata metadata;

    public ServiceTaskRunnable(MeasurementServiceStub measurementServiceStub, ConditionalUserProperty conditionalUserProperty, EventMetadata eventMetadata) {
        this.service = measurementServiceStub;
        this.property = conditionalUserProperty;
        this.metadata = eventMetadata;
    }

    @Override
    public final void run() {
        // The engine is fetched from the service on every call rather than kept in a field, and
        // prepare runs before either branch.
        MeasurementServiceStub.getEngine(this.service).prepare();
        // A property without a value is cleared instead of set.
        if (this.property.userAttribute.getValue() == null) {
            MeasurementServiceStub.getEngine(this.service).clearConditionalUserProperty(this.property, this.metadata);
        } else {
            MeasurementServiceStub.getEngine(this.service).setConditionalUserProperty(this.property, this.metadata);
        }
    }
}
