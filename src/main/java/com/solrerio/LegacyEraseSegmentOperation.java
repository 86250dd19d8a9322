/*
 * A peripheral request for a legacy segment erase that sends a page offset and always expects a
 * reply. A reply of at least four bytes is read as a little-endian value and stored in
 * newSizeWritten, which both parseResponse and getResponseJson report. getResponseJson shows 0
 * until a long enough reply has been parsed.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import org.json.JSONObject;

public final class LegacyEraseSegmentOperation extends PeripheralOperation {
  public final long pageOffset;
  public final boolean supportsResponse;
  public long newSizeWritten;

  public LegacyEraseSegmentOperation(long pageOffset, short s, Peripheral peripheral, int retryAttemptsCount) {
    super(LegacySegmentType.LEGACY_ERASE_SEGMENT, s, RequestId.LEGACY_ERASE_SEGMENT, peripheral, retryAttemptsCount);
    this.pageOffset = pageOffset;
    this.supportsResponse = true;
  }

  // Uses 3 retry attempts when flag 8 of defaultsMask is set.
  public LegacyEraseSegmentOperation(long pageOffset, short s, Peripheral peripheralSendingRequest, int retryAttemptsCount, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Example: a defaultsMask of 8 forces 3 retries whatever count was passed, while a mask of 0
    // keeps the given count.
    this(pageOffset,  s, peripheralSendingRequest, (defaultsMask & 8) != 0 ? 3 : retryAttemptsCount);
  }

  @Override
  public byte[] getRequestData() {
    // The cast keeps only the low 32 bits. For example, a pageOffset of 0x100000010 is sent as
    // bytes 10 00 00 00.
    byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) pageOffset).array();
    return array;
  }

  @Override
  public boolean isResponseExpected() {
    return this.supportsResponse;
  }

  public final long getNewSizeWritten() {
    return this.newSizeWritten;
  }

  @Override
  public JSONObject getRequestJson() {
    JSONObject json = super.getRequestJson();
    return JsonObjectExtKt.putLoggable(json, BleDataField.PAGE_OFFSET, this.pageOffset);
  }

  @Override
  public JSONObject parseResponse(byte[] responseBytes) {
      JSONObject jSONObject = super.parseResponse(responseBytes);

      // A shorter reply leaves newSizeWritten unchanged and adds no field. Only the first four
      // bytes are ever read.
      if (responseBytes.length >= 4){
        // Little-endian order means bytes 00 10 00 00 give 0x1000 before conversion by
        // intToUnsignedLong.
        this.newSizeWritten = NumberConversionsKt.intToUnsignedLong(ByteBuffer.wrap(responseBytes).order(ByteOrder.LITTLE_ENDIAN).getInt(0));
        JsonObjectExtKt.putLoggable(jSONObject, BleDataField.NEW_SIZE_WRITTEN, this.newSizeWritten);
      }

      return jSONObject;
  }

  @Override
  public JSONObject getResponseJson() {
    JSONObject jSONObject = super.getResponseJson();
    return JsonObjectExtKt.putLoggable(jSONObject, BleDataField.NEW_SIZE_WRITTEN, this.newSizeWritten);
  }
  
}
