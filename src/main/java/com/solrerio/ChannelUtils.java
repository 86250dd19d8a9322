/*
 * Narrows a DeviceOperation to a WearChannel: null throws with a message, an object of another
 * type fails the cast, and toChannel just delegates to requireChannel.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

public final class ChannelUtils extends ChannelSupport {
    public static WearChannel requireChannel(DeviceOperation deviceOperation) {
        Preconditions.checkNotNull(deviceOperation, "channel must not be null");
        return (WearChannel) deviceOperation;
    }

    public static WearChannel toChannel(DeviceOperation deviceOperation) {
        return requireChannel(deviceOperation);
    }
}
