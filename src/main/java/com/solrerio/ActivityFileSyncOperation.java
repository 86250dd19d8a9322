/*
 * Sets up a low-priority background read of the activity file from a peripheral, building on
 * ReadFilePhase. The constructor looks up the read timeout for the device's activity file in
 * PhaseTimeouts. Through the Companion, it also adds SKIP_ERASE_CACHE_AFTER_SUCCESS = true to the
 * caller's options map before passing that map to the superclass. The same map object is changed
 * and handed on, so a caller that reuses it will see the added entry. getExecutionMode reports the
 * priority field, and isSkipped reports skipEraseCache.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.ExecutionMode;
import com.solrerio.blesdk.obfuscated.DeviceFileType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.ReadFilePhase;
import com.solrerio.blesdk.obfuscated.RequestType;

import java.util.HashMap;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFileSyncOperation extends ReadFilePhase {
    public static final Companion Companion = new Companion(null);
    public ExecutionMode priority = ExecutionMode.LOW;
    public final boolean skipEraseCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Static bridge to putSkipEraseCacheOption. It returns the same map it was given, which
         * lets the constructor call it inside the super(...) argument list.
         */
        public static final HashMap access$putSkipEraseCacheOption(Companion companion, HashMap hashMap) {
            companion.putSkipEraseCacheOption(hashMap);
            return hashMap;
        }

        public final HashMap<ReadFilePhase.Option, Object> putSkipEraseCacheOption(HashMap<ReadFilePhase.Option, Object> hashMap) {
            hashMap.put(ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS, true);
            return hashMap;
        }
    }

    public ActivityFileSyncOperation(Peripheral peripheral, Phase.PhaseDelegate phaseDelegate, HashMap<ReadFilePhase.Option, Object> hashMap) {
        super(peripheral, phaseDelegate, RequestType.SYNC_IN_BACKGROUND, PhaseTimeouts.Companion.getTimeout(peripheral.getDeviceInformation(), DeviceFileType.ACTIVITY_FILE), Companion.access$putSkipEraseCacheOption(Companion, hashMap), 0.001f, UUID.randomUUID().toString());
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(phaseDelegate, "delegate");
        Intrinsics.checkParameterIsNotNull(hashMap, "options");
        // This is assigned after super(...) returns, so anything reading the field during the
        // superclass constructor would see Java's default false.
        this.skipEraseCache = true;
    }

    public ActivityFileSyncOperation(Peripheral peripheral, Phase.PhaseDelegate phaseDelegate, HashMap hashMap, int i, ConstructorMarker constructorMarker) {
        // When bit 4 of i is set, the passed map is ignored and a new empty HashMap is used. For
        // example, i = 4 gives an options map holding only the skip-erase entry.
        this(peripheral, phaseDelegate, (i & 4) != 0 ? new HashMap() : hashMap);
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return this.priority;
    }

    @Override
    public boolean isSkipped() {
        return this.skipEraseCache;
    }
}
