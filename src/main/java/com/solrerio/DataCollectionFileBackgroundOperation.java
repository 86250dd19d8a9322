/*
 * Background variant of the data-collection file read that starts at low execution priority. Each
 * instance passes a fresh random UUID string to the superclass, so two instances built with the
 * same arguments still differ there. The mode can be changed later through setExecutionMode and is
 * read back by getExecutionMode.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.ExecutionMode;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.ReadFilePhase;
import com.solrerio.blesdk.obfuscated.RequestType;

import java.util.HashMap;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionFileBackgroundOperation extends GetDataCollectionFilePhase {

    public ExecutionMode priority;

    public DataCollectionFileBackgroundOperation(Peripheral peripheral, Phase.PhaseDelegate phaseDelegate, HashMap<ReadFilePhase.Option, Object> hashMap) {
        // The superclass receives the arguments before the null checks below run, so a null
        // peripheral, delegate or options map reaches the superclass constructor first.
        super(peripheral, phaseDelegate, RequestType.GET_DATA_COLLECTION_FILE_IN_BACKGROUND, hashMap, UUID.randomUUID().toString());
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(phaseDelegate, "delegate");
        Intrinsics.checkParameterIsNotNull(hashMap, "options");
        // Every new instance starts at LOW until setExecutionMode replaces it.
        this.priority = ExecutionMode.LOW;
    }

    @Override
    public void setExecutionMode(ExecutionMode executionMode) {
        // Rejects null, so getExecutionMode never returns null after a call here.
        Intrinsics.checkParameterIsNotNull(executionMode, "<set-?>");
        priority = executionMode;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return priority;
    }
}
