/*
 * Represents an empty watch-app slot, mapping it to the SDK's empty app and fixing the empty type
 * code when constructed.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.watchapp.EmptyWatchApp;
import com.solrerio.blesdk.device.data.watchapp.WatchApp;

public final class NoneWatchAppMapping extends WatchAppMapping {
    public NoneWatchAppMapping() {
        super(WatchAppMappingType.INSTANCE.getEMPTY());
    }

    /**
     * The hash is only the type code as a string, so every empty mapping hashes alike and holds no
     * extra settings.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
    public String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(getMType());
        String hash = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(hash, "builder.toString()");
        return hash;
    }

    /**
     * An empty slot still yields an SDK object rather than null.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
    public WatchApp toSDKSetting() {
        return new EmptyWatchApp();
    }

    /**
     * Parcelled state is read entirely by the superclass, as this class adds no fields.
     */
    public NoneWatchAppMapping(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    }
}
