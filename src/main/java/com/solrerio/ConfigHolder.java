/*
 * Empty class whose only constructor takes a MeasurementEventManager and stores nothing.
 */
package com.solrerio;

public class ConfigHolder {
    public ConfigHolder(MeasurementEventManager measurementEventManager) {
    }
}
