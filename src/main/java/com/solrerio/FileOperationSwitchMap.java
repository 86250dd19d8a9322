/*
 * Lookup table that maps each RequestId ordinal to a switch case number: LIST_FILE to 1, GET_FILE
 * to 2 and ERASE_FILE to 3. Every other RequestId keeps the default 0.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.RequestId;

public final class FileOperationSwitchMap {
    public final static int[] $SwitchMap$com$fossil$blesdk$obfuscated$RequestId;

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestId = new int[RequestId.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestId[RequestId.LIST_FILE.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestId[RequestId.GET_FILE.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestId[RequestId.ERASE_FILE.ordinal()] = 3;
    }
}
