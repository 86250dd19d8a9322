/*
 * Wraps a ServerError as an IOException whose message is picked from the error's text fields,
 * while the full error stays available through getServerError.
 */
package com.portfolio.platform.data.model;


import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorException extends IOException {
    public final ServerError mServerError;

    public ServerErrorException(ServerError serverError) {
        super(messageOf(serverError));
        this.mServerError = serverError;
    }

    // Prefers the user-facing message, then the technical one, else empty.
    private static String messageOf(ServerError serverError) {
        // Throws if serverError is null, before the superclass constructor receives a message.
        Intrinsics.checkParameterIsNotNull(serverError, "mServerError");
        String userMessage = serverError.getUserMessage();
        // Only null falls through; an empty userMessage is kept and wins over message.
        if (userMessage == null) {
            userMessage = serverError.getMessage();
        }
        if (userMessage == null) {
            userMessage = "";
        }
        return userMessage;
    }

    public final ServerError getServerError() {
        return this.mServerError;
    }
}
