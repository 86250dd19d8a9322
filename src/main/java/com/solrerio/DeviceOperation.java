package com.solrerio;

/** A channel to a connected device, as handed to the progress listeners. */
public interface DeviceOperation {
}
