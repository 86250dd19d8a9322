/*
 * An error value for coroutine use cases that carries a numeric code and a message. The
 * constructor rejects a null message, so getErrorMessage is non-null unless the public field is
 * reassigned later.
 */
package com.solrerio;

import com.portfolio.platform.CoroutineUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class UseCaseError implements CoroutineUseCase.ErrorValue {
    public int errorCode;
    public String errorMessage;

    public UseCaseError(int errorCode, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
