package com.solrerio;

/** The channel implementation behind every DeviceOperation the channel helpers receive. */
public class WearChannel implements DeviceOperation {
}
