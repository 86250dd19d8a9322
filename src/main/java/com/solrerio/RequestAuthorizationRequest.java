package com.solrerio;

import com.solrerio.blesdk.obfuscated.AuthCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

/**
 * Asks the user, on the watch, to authorize this phone; the answer may take up to timeoutMs.
 */
public final class RequestAuthorizationRequest extends AuthenticationOperation {
    public RequestAuthorizationRequest(Peripheral peripheral, long timeoutMs) {
        super(peripheral, AuthCommand.PROCESS_USER_AUTHORIZATION, RequestId.REQUEST_AUTHORIZATION, 3);
        setTimeoutInMs(timeoutMs);
    }
}
