/*
 * A Device subtype that adds no fields or behaviour of its own.
 */
package com.evlaria.frameworks.buttonservice.model;

public class TrackerDevice extends Device {
    public TrackerDevice() {
    }
}
