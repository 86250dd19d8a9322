/*
 * Receives a payload from a peripheral as numbered segments on the transfer data characteristic.
 * The first response goes through parseResponse, which sets started and ends the request unless
 * the result is SUCCESS. After that, onCharacteristicChanged passes data-characteristic
 * notifications on to the superclass and ends the request on any other notification.
 * handleNotification decrypts each segment while active, checks that its six-bit index follows the
 * last one, and appends the bytes after the header to data. On the segment with the high bit set
 * it calls processPayload with the whole buffer and then onComplete.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONObject;

public abstract class FileTransferRequest extends PeripheralOperation {
    public byte[] data;
    public boolean lastSegment;
    public BleChannel.TransferState transferDataType;
    public boolean started;
    public byte sequence;

    public FileTransferRequest(LegacySegmentType fileOperation, short s, RequestId requestId, Peripheral peripheral, int i) {
        super(fileOperation, s, requestId, peripheral, i);
        this.data = new byte[0];
        // Starting at -1 makes the first expected packet index (-1 + 1) & 63 = 0.
        this.sequence = -1;
        this.transferDataType = BleChannel.TransferState.FTD;
    }

    @Override
    public final JSONObject parseResponse(byte[] bArr) {
        JSONObject jSONObject = new JSONObject();
        if (!this.started) {
            this.started = true;
            // On a non-SUCCESS result the request ends here; on SUCCESS it stays open for data
            // segments.
            setFinished(getResult().getResultCode() != BaseRequest.RequestResult.ResultCode.SUCCESS);
            byte[] array = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN).put((byte) 8).array();
            setResponseHeader(array);
        } else {
            // Any response after the first one finishes the request.
            setFinished(true);
        }
        return jSONObject;
    }

    // The low six bits of a segment header hold the packet index.
    public final int getPacketIndex(byte b) {
        return NumberConversionsKt.byteToUnsignedShort((byte) (b & 63));
    }

    public abstract void processPayload(byte[] bArr);

    // The high bit of a segment header marks the last segment.
    public final boolean isLastSegment(byte b) {
        // ~0x7f is 0xFFFFFF80 and the byte cast keeps 0x80, so only bit 7 survives; a header of
        // 0x85 gives true, 0x05 gives false.
        byte b2 = (byte) (b & ~0x7f);
        return b2 != 0;
    }

    public void onComplete() {
    }

    @Override
    public final boolean isExpectedNotification(CharacteristicChangedNotification characteristicChangedNotification) {
        return characteristicChangedNotification.getCharacteristic() == this.transferDataType;
    }

    @Override
    public final void handleNotification(CharacteristicChangedNotification characteristicChangedNotification) {
        byte[] b;
        // Decryption uses the session key kept for the peripheral's address and the transfer characteristic.
        if (isActive()) {
            b = AesCtrCipher.INSTANCE.decrypt(getPeripheral().getMacAddress(), this.transferDataType, characteristicChangedNotification.getValue());
        } else {
            b = characteristicChangedNotification.getValue();
        }
        int packetIndex = getPacketIndex(b[0]);
        // The expected index wraps with the six-bit mask: after sequence 63, (63 + 1) & 63 expects
        // 0.
        int packetIndex2 = getPacketIndex((byte) (this.sequence + 1));
        if (packetIndex == packetIndex2) {
            // The stored response keeps the raw notification value, not the decrypted bytes.
            addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), characteristicChangedNotification.getCharacteristic(), characteristicChangedNotification.getValue(), new JSONObject()));
            this.sequence = (byte) packetIndex2;
            // Byte 0 is the header, so only bytes 1 onward join the accumulated payload.
            this.data = ByteArrayExtensionsKt.concatenate(this.data, java.util.Arrays.copyOfRange(b, 1, b.length));
            this.lastSegment = isLastSegment(b[0]);
            if (this.lastSegment) {
                processPayload(this.data);
                onComplete();
                return;
            }
            return;
        }
        // An out-of-order index keeps the other result fields, sets the code to MISS_PACKAGE and
        // finishes without calling processPayload.
        setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.MISS_PACKAGE, getResult().getCommandResult(), getResult().getResponseStatus()));
        setFinished(true);
    }

    @Override
    public final void onCharacteristicChanged(CharacteristicChangedNotification characteristicChangedNotification) {
        // Once started, any notification other than a data packet ends the request and is stored
        // as a raw response.
        if (!this.started || isExpectedNotification(characteristicChangedNotification)) {
            super.onCharacteristicChanged(characteristicChangedNotification);
            return;
        }
        // The unexpected notification is stored unchanged as the final response.
        byte[] b = characteristicChangedNotification.getValue();
        setFinished(true);
        addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), characteristicChangedNotification.getCharacteristic(), b, new JSONObject()));
        finish();
    }
}
