/*
 * Authentication request that stops the user authorization process on a peripheral. Its payload is
 * a single byte: the code of the process-user-authorization command id.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.AuthCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StopAuthorizationRequest extends AuthenticationOperation {
    public StopAuthorizationRequest(Peripheral peripheral) {
        super(peripheral, AuthCommand.STOP_PROCESS, RequestId.STOP_AUTHORIZATION_PROCESS, 0, 8, (DefaultConstructorMarker) null);
    }

    @Override
    public byte[] getRequestData() {
        return new byte[]{AuthCommand.AuthCommandId.PROCESS_USER_AUTHORIZATION.getCode()};
    }
}
