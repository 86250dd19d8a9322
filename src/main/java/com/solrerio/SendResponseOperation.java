package com.solrerio;

import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.CommandId2;
import com.solrerio.blesdk.obfuscated.DeviceRequest3;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.GattServer;
import com.solrerio.blesdk.obfuscated.ServerCommand;

public final class SendResponseOperation extends ServerCommand {
  public final DeviceRequest3 request;
  public final int status;
  public final int offset;
  public final byte[] value;
  public ResultHolder<GattResult> pendingResult;

  @Override
  public ResultHolder<GattResult> getPendingResult() {
    return pendingResult;
  }

  public SendResponseOperation(DeviceRequest3 request, int status, int offset, byte[] value, GattServer.EventHolder gattServerOperationCallbackProvider) {
    super(CommandId2.SEND_RESPONSE, request.getDevice(), gattServerOperationCallbackProvider);
   this.request=request;
   this.status=status;
   this.offset=offset;
   this.value=value;
  }

  @Override
  public void execute(GattServer gattServer) {
      // A false from sendResponse is recorded as GATT_ERROR with START_FAIL. finish() runs right
      // after in both cases, so the command completes within execute.
      setCommandResult(gattServer.sendResponse(request.getDevice(),request.getRequestId(),status,offset,value) ?
              getCommandResult().copy(getCommandResult().getCommandId(), ServerCommand.CommandResult.ResultCode.SUCCESS, getCommandResult().getGattResult()) :
              getCommandResult().copy(getCommandResult().getCommandId(), ServerCommand.CommandResult.ResultCode.GATT_ERROR, new GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL, 0, 2, null)));
      finish();
  }

  @Override
  public boolean isRetryable(GattResult gattResult) {
      // Never retried, whatever the GATT result.
      return false;
  }

  @Override
  public JSONObject toJson(boolean logLongValueAsString) {
      JSONObject jsonObject = JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.REQUEST, request.toJSONObject()), BleDataField.STATUS, status), BleDataField.OFFSET, offset);
      BleDataField bleDataField = BleDataField.VALUE;
      byte[] bArr = this.value;
      // A null value is logged as null rather than as a hex string.
      return JsonObjectExtKt.putLoggable(jsonObject, bleDataField, bArr != null ? ByteArrayExtensionsKt.toHexString$default(bArr, null, 1, null) : null);
  }
}
