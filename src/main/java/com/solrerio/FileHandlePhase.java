/*
 * Base for phases that work on one device file, identified by a short handle. It adds FILE_CONFIG
 * and TRANSFER_DATA to the resources the parent phase requires. Another phase conflicts unless it
 * is also a FileHandlePhase with the same handle. Only the request id mapped to 1 in
 * FileOperationSwitchMap may execute, and the option JSON records the handle in hex together with
 * its FileKey description.
 */
package com.solrerio;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public abstract class FileHandlePhase extends com.solrerio.blesdk.obfuscated.Phase {
    public final ArrayList<com.solrerio.blesdk.obfuscated.RequestCategory> steps;
    public final short handle;

    public FileHandlePhase(com.solrerio.blesdk.obfuscated.Peripheral peripheral, com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate phaseDelegate, com.solrerio.blesdk.obfuscated.RequestType requestType, short handle, String phaseUuid) {
        super(peripheral, phaseDelegate, requestType, phaseUuid);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(phaseDelegate, "delegate");
        Intrinsics.checkParameterIsNotNull(requestType, "");
        Intrinsics.checkParameterIsNotNull(phaseUuid, "phaseUuid");
        this.handle = handle;
        // Built once in the constructor from the parent's list plus the two file categories, so
        // getRequiredResources returns this same list on every call.
        this.steps = ListExtensionsKt.combine(super.getRequiredResources(), CollectionsKt.arrayListOf(new com.solrerio.blesdk.obfuscated.RequestCategory[]{com.solrerio.blesdk.obfuscated.RequestCategory.FILE_CONFIG, com.solrerio.blesdk.obfuscated.RequestCategory.TRANSFER_DATA}));
    }

    public final short getHandle() {
        return this.handle;
    }

    @Override
    public ArrayList<com.solrerio.blesdk.obfuscated.RequestCategory> getRequiredResources() {
        return this.steps;
    }

    @Override
    public boolean isConflictingPhase(com.solrerio.blesdk.obfuscated.Phase phase) {
        Intrinsics.checkParameterIsNotNull(phase, "otherPhase");
        // Example: two FileHandlePhases with handle 0x0101 do not conflict. Handles 0x0101 and
        // 0x0102 do, and so does any phase of another kind.
        return !(phase instanceof FileHandlePhase) || ((FileHandlePhase) phase).handle != this.handle;
    }

    @Override
    public boolean canExecuteRequest(com.solrerio.blesdk.obfuscated.BaseRequest baseRequest) {
        com.solrerio.blesdk.obfuscated.RequestId requestId;
        // A null request yields no id and is refused.
        if (baseRequest != null) {
            requestId = baseRequest.getId();
        } else {
            requestId = null;
        }
        // Only the id mapped to 1 in the switch map returns true; every other id returns false.
        if (requestId != null && FileOperationSwitchMap.$SwitchMap$com$fossil$blesdk$obfuscated$RequestId[requestId.ordinal()] == 1) {
            return true;
        }
        return false;
    }

    @Override
    public JSONObject getOptionJson() {
        JSONObject optionJson = super.getOptionJson();
        // The handle is logged twice: as hex text and as the FileKey looked up from its value.
        optionJson = JSONObjectExtKt.putLoggable(optionJson, com.solrerio.blesdk.obfuscated.BleDataField.FILE_HANDLE, NumberConversionsKt.shortToHexString(this.handle));
        return JSONObjectExtKt.putLoggable(optionJson, com.solrerio.blesdk.obfuscated.BleDataField.FILE_HANDLE_DESCRIPTION, com.solrerio.blesdk.obfuscated.FileKey.fromValue(this.handle));
    }
}
