package com.solrerio.blesdk.obfuscated

/**
 * The command byte that heads every message on the async channel: the events the device sends and
 * the acks the phone sends back share the header command, event type, sequence. No file gives the
 * byte's value; 0x01 is chosen here.
 */
enum class DeviceCommand(val value: Byte) {
    NOTIFY(0x01)
}
