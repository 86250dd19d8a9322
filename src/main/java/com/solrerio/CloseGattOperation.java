/*
 * Closes a peripheral's GATT connection as a queued Bluetooth command at DAEMON priority. execute
 * calls closeGatt, then a delayed runnable marks the stored result as SUCCESS and calls finish.
 * Because matchesResult always answers false, no incoming GATT result can complete this command;
 * only the delayed runnable does.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandPriority;
import com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class CloseGattOperation extends BluetoothCommand {
    /**
     * Returned by getPriority; fixed for every instance.
     */
    public final CommandPriority priority = CommandPriority.DAEMON;
    /**
     * Null until something assigns it; getOperationQueue returns it as is.
     */
    public CommandListener<GattResult> resultCallback;

    public CloseGattOperation(Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.CLOSE, bluetoothGattOperationCallbackProvider);
        // The null check runs after super has already received the provider.
        Intrinsics.checkParameterIsNotNull(bluetoothGattOperationCallbackProvider, "bluetoothGattOperationCallbackProvider");
    }

    @Override
    public boolean matchesResult(GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        // Refuses every result, so completion depends only on the delayed runnable.
        return false;
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return this.resultCallback;
    }

    @Override
    public CommandPriority getPriority() {
        return this.priority;
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        // The close is issued at once; success is reported only after the delay.
        peripheral.closeGatt();
        // Report success and finish one second after closing.
        HandlerProvider.instance.createHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                CloseGattOperation closeGattOperation = CloseGattOperation.this;
                // Read when the runnable fires, so it reflects any changes made during the second.
                CommandResult commandResult = closeGattOperation.getResult();
                // Keeps the command id and GATT detail of the current result; only the code
                // becomes SUCCESS.
                closeGattOperation.setResult(commandResult.copy(commandResult.getCommandId(), CommandResult.ResultCode.SUCCESS, commandResult.getGattResult()));
                CloseGattOperation.this.finish();
            }
        }, 1000L);
    }
}
