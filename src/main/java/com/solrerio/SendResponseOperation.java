/*
 * A GATT server command that answers a client's request with a status, an offset and an optional
 * value. performStart makes a single sendResponse call, records SUCCESS or a GATT_ERROR with
 * START_FAIL detail from its boolean result, and finishes at once. As a result, matchesResult
 * never has a later GATT event to claim. buildExtraData supplies the logged fields.
 */
package com.solrerio;

import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.GattServerCommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattServerRequest;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.GattServer;
import com.solrerio.blesdk.obfuscated.ServerCommand;

public final class SendResponseOperation extends ServerCommand {
  public final GattServerRequest request;
  public final int status;
  public final int offset;
  public final byte[] value;
  /**
   * commandListener hands back whatever listener has been assigned to this field, which is null
   * unless set from outside.
   */
  public CommandListener<GattResult> pendingResult;

  @Override
  public CommandListener<GattResult> commandListener() {
    return pendingResult;
  }

  public SendResponseOperation(GattServerRequest request, int status, int offset, byte[] value, GattServer.EventHolder gattServerOperationCallbackProvider) {
    // The device is taken from the request, so the response goes back to the client that asked.
    super(GattServerCommandId.SEND_RESPONSE, request.getDevice(), gattServerOperationCallbackProvider);
   this.request=request;
   this.status=status;
   this.offset=offset;
   this.value=value;
  }

  @Override
  public void performStart(GattServer gattServer) {
      // copy keeps the command id. On success the existing GATT result is kept; on failure it is
      // replaced by START_FAIL with code 0.
      setResult(gattServer.sendResponse(request.getDevice(),request.getRequestId(),status,offset,value) ?
              getResult().copy(getResult().getCommandId(), ServerCommand.CommandResult.ResultCode.SUCCESS, getResult().getGattResult()) :
              getResult().copy(getResult().getCommandId(), ServerCommand.CommandResult.ResultCode.GATT_ERROR, new GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL, 0)));
      // The command finishes immediately after the result is set, because no callback is awaited
      // for a sent response.
      finish();
  }

  @Override
  public boolean matchesResult(GattResult gattResult) {
      // Finishes within performStart, so no GATT result is ever taken as its own.
      return false;
  }

  @Override
  public JSONObject buildExtraData(boolean isStart) {
      JSONObject jsonObject = JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.REQUEST, request.toJSONObject()), BleDataField.STATUS, status), BleDataField.OFFSET, offset);
      BleDataField bleDataField = BleDataField.VALUE;
      byte[] bArr = this.value;
      // A null value is logged as null. Otherwise the bytes are written as one hex string joined
      // with an empty separator.
      return JsonObjectExtKt.putLoggable(jsonObject, bleDataField, bArr != null ? ByteArrayExtensionsKt.toHexString(bArr, "") : null);
  }
}
