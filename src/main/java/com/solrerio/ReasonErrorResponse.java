/*
 * Wraps a reason string as an ErrorResponse. a() returns that string, A() always returns -1 and
 * b() always returns false, whatever the reason holds.
 */
package com.solrerio;

import com.zendesk.service.ErrorResponse;

public class ReasonErrorResponse implements ErrorResponse {
    public final String reason;

    public ReasonErrorResponse(String str) {
        this.reason = str;
    }

    @Override // com.zendesk.service.ErrorResponse
    public int A() {
        return -1;
    }

    @Override // com.zendesk.service.ErrorResponse
    public String a() {
        return this.reason;
    }

    @Override // com.zendesk.service.ErrorResponse
    public boolean b() {
        return false;
    }
}
