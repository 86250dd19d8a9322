/*
 * Bluetooth command that asks the peripheral for a larger MTU and records the size the reply
 * reports. execute sends the requested size, matchesResult accepts only MtuResult replies, and
 * onResultReceived stores that MTU for getMtu.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

public final class RequestMtuOperation extends BluetoothCommand {
    public int mtu;
    public final int requestedMtu;

    public RequestMtuOperation(int desiredMtu, Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.REQUEST_MTU, bluetoothGattOperationCallbackProvider);
        this.requestedMtu = desiredMtu;
        // 23 is the default ATT MTU in the Bluetooth specification, and getMtu returns it until a
        // reply arrives.
        this.mtu = 23;
    }

    @Override
    public void execute(Peripheral peripheral) {
        peripheral.requestMtu(this.requestedMtu);
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public boolean matchesResult(GattResult gattOperationResult) {
        return gattOperationResult instanceof MtuResult;
    }

    @Override
    public void onResultReceived(GattResult gattOperationResult) {
        this.mtu = ((MtuResult) gattOperationResult).getMtu();
    }

    public final int getMtu() {
        return this.mtu;
    }
}
