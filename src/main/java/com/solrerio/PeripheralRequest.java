/*
 * Base request whose createCommand hands off to the subclass's createResult, while
 * command-unavailable events are ignored.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PeripheralRequest extends BaseRequest {

    public abstract BluetoothCommand createResult();

    @Override
    public final void onCommandUnavailable() {
    }

    /**
     * The superclass gets its arguments before the null checks run.
     */
    public PeripheralRequest(RequestId requestId, Peripheral peripheral, int i) {
        super(requestId, peripheral, i);
        Intrinsics.checkParameterIsNotNull(requestId, "id");
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    /**
     * Default-argument constructor: if bit 4 of the mask is set, the third argument is replaced
     * with 3. For example, a mask of 4 with i = 7 passes 3, while a mask of 0 passes 7.
     */
    public PeripheralRequest(RequestId requestId, Peripheral peripheral, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(requestId, peripheral, (i2 & 4) != 0 ? 3 : i);
    }

    /**
     * Final, so subclasses supply their command only through createResult.
     */
    @Override
    public final BluetoothCommand createCommand() {
        return createResult();
    }
}
