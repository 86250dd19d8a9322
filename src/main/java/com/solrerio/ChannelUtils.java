package com.solrerio;

public final class ChannelUtils extends ChannelSupport {
    public static WearChannel requireChannel(DeviceOperation deviceOperation) {
        Preconditions2.checkNotNull(deviceOperation, "channel must not be null");
        // Any DeviceOperation that is not a WearChannel fails here with ClassCastException.
        return (WearChannel) deviceOperation;
    }

    public static WearChannel toChannel(DeviceOperation deviceOperation) {
        return requireChannel(deviceOperation);
    }
}
