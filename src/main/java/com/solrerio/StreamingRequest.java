/*
 * A BLE request that sends no command and instead listens to characteristic notifications from one
 * peripheral. Every notification goes raw to onDataReceived. ASYNC transfers are also parsed by
 * DeviceEventParser, keyed on the peripheral's MAC address, and logged as a response entry holding
 * the hex data and the event JSON. A parsed event is then passed to onEventReceived. On
 * disconnect, whatever the parser keeps under that MAC is cleared; both callbacks are set through
 * chaining setters.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.BaseDeviceEvent;
import com.solrerio.blesdk.obfuscated.EventLogEntry;
import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.LogEventType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StreamingRequest extends BaseRequest {
    /**
     * Stays null until setOnEventReceived is called, and parsed events are then not delivered.
     */
    public Function1<? super BaseDeviceEvent, Unit> onEventReceived;
    /**
     * Stays null until setOnDataReceived is called, and raw notifications are then not delivered.
     */
    public BinaryFunction<? super byte[], ? super BleChannel.TransferState, Unit> onDataReceived;
    /**
     * Only stored and returned here; it is 0 until a timeout is set.
     */
    public long timeoutMs;

    public StreamingRequest(Peripheral peripheral) {
        // The null check runs after super, so the base constructor has already received the
        // peripheral.
        super(RequestId.STREAMING, peripheral, 3);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    @Override
    public void onCommandUnavailable() {
    }

    @Override
    public void onConnectionStateChanged(StateChangeEvent stateChangeEvent) {
        Intrinsics.checkParameterIsNotNull(stateChangeEvent, "connectionStateChangedNotification");
        // Other state changes are ignored.
        if (stateChangeEvent.getNewState() == Peripheral.ConnectionState.DISCONNECTED) {
            DeviceEventParser.INSTANCE.clear(getPeripheral().getMacAddress());
        }
    }

    @Override
    public void setTimeoutInMs(long timeout) {
        this.timeoutMs = timeout;
    }

    @Override
    public long getTimeoutInMs() {
        return this.timeoutMs;
    }

    /**
     * Returns no command, so there is nothing to write; the request only reacts to notifications.
     */
    @Override
    public BluetoothCommand createCommand() {
        return null;
    }

    public final StreamingRequest setOnDataReceived(BinaryFunction<? super byte[], ? super BleChannel.TransferState, Unit> binaryFunction) {
        Intrinsics.checkParameterIsNotNull(binaryFunction, "actionOnDataReceived");
        this.onDataReceived = binaryFunction;
        return this;
    }

    public final StreamingRequest setOnEventReceived(Function1<? super BaseDeviceEvent, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "actionOnEventReceived");
        this.onEventReceived = function1;
        return this;
    }

    @Override
    public void onCharacteristicChanged(CharacteristicChangedNotification characteristicChangedNotification) {
        Intrinsics.checkParameterIsNotNull(characteristicChangedNotification, "characteristicChangedNotification");
        byte[] value = characteristicChangedNotification.getValue();
        BleChannel.TransferState transferState = characteristicChangedNotification.getTransferState();
        BinaryFunction<? super byte[], ? super BleChannel.TransferState, Unit> binaryFunction = this.onDataReceived;
        // Raw data is delivered for every transfer state, before any parsing.
        if (binaryFunction != null) {
            binaryFunction.invoke(value, transferState);
        }
        // Only ASYNC transfers are parsed, logged and turned into events.
        if (transferState == BleChannel.TransferState.ASYNC) {
            BaseDeviceEvent deviceEvent = DeviceEventParser.INSTANCE.parse(getPeripheral().getMacAddress(), value);
            BaseDeviceLogWriter logWriter = SdkEventLogger.logWriter;
            LogEventType logEventType = LogEventType.RESPONSE;
            String macAddress = getPeripheral().getMacAddress();
            String requestTag = getRequestTag();
            String requestDetail = getRequestDetail();
            // Raw bytes are logged as hex with no separator.
            JSONObject putLoggable = JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.RAW_DATA, ByteArrayExtensionsKt.toHexString(value, ""));
            BleDataField bleDataField = BleDataField.DEVICE_EVENT;
            // A failed parse gives null, which is stored as JSONObject.NULL so the event key is
            // still present in the log.
            Object eventJson = deviceEvent != null ? deviceEvent.toJSONObject() : null;
            if (eventJson == null) {
                eventJson = JSONObject.NULL;
            }
            // The entry is written before the event callback runs, so it is logged even if the
            // callback throws.
            logWriter.writeLogEntry(new EventLogEntry("streaming", logEventType, macAddress, requestTag, requestDetail, true, null, null, null, JsonObjectExtKt.putLoggable(putLoggable, bleDataField, eventJson), 448, null));
            // An event reaches the callback only when parsing succeeded and a callback is set.
            if (deviceEvent != null) {
                Function1<? super BaseDeviceEvent, Unit> function1 = this.onEventReceived;
                if (function1 != null) {
                    function1.invoke(deviceEvent);
                }
            }
        }
    }
}
