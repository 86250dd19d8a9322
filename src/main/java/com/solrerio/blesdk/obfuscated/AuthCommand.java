/*
 * Maps each step of an authentication exchange to a two-byte header, message type then command id,
 * for the outgoing request and for the reply expected back. Every constant goes through the
 * defaulting constructor with mask 12. As a result, each reply header pairs RESPONSE with the same
 * command id as its request. toRequestBytes and toResponseBytes only read these fixed fields and
 * never change them.
 */
package com.solrerio.blesdk.obfuscated;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public enum AuthCommand {
    /**
     * Mask 12 sets bits 4 and 8, so this request header is SET plus id 1 and the expected reply is
     * RESPONSE plus id 1, giving bytes {2, 1} and {3, 1}.
     */
    SEND_PHONE_RANDOM_NUMBER(AuthMessageType.SET, AuthCommandId.SEND_PHONE_RANDOM_NUMBER, (AuthMessageType) null, (AuthCommandId) null, 12, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    SEND_BOTH_SIDES_RANDOM_NUMBERS(AuthMessageType.SET, AuthCommandId.SEND_BOTH_RANDOM_NUMBER, (AuthMessageType) null, (AuthCommandId) null, 12, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    EXCHANGE_PUBLIC_KEYS(AuthMessageType.SET, AuthCommandId.EXCHANGE_PUBLIC_KEY, (AuthMessageType) null, (AuthCommandId) null, 12, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * The one GET step: toRequestBytes gives {1, 4}, while the reply header is still {3, 4}.
     */
    PROCESS_USER_AUTHORIZATION(AuthMessageType.GET, AuthCommandId.PROCESS_USER_AUTHORIZATION, (AuthMessageType) null, (AuthCommandId) null, 12, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    STOP_PROCESS(AuthMessageType.SET, AuthCommandId.STOP_PROCESS, (AuthMessageType) null, (AuthCommandId) null, 12, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    
    public final AuthCommandId requestCommand;
    public final AuthMessageType requestType;
    public final AuthCommandId responseCommand;
    public final AuthMessageType responseType;

    /**
     * Command id bytes, written second in each header.
     */
    public enum AuthCommandId {
        SEND_PHONE_RANDOM_NUMBER((byte) 1),
        SEND_BOTH_RANDOM_NUMBER((byte) 2),
        EXCHANGE_PUBLIC_KEY((byte) 3),
        PROCESS_USER_AUTHORIZATION((byte) 4),
        STOP_PROCESS((byte) 5);
        
        public final byte code;

        AuthCommandId(byte code) {
            this.code = code;
        }

        public final byte getCode() {
            return this.code;
        }
    }

    /**
     * Message type codes, written first in each header; RESPONSE is the default reply type.
     */
    public enum AuthMessageType {
        GET((byte) 1),
        SET((byte) 2),
        RESPONSE((byte) 3);
        
        public final byte code;

        AuthMessageType(byte code) {
            this.code = code;
        }

        public final byte getCode() {
            return this.code;
        }
    }

    AuthCommand(AuthMessageType requestType, AuthCommandId requestCommand, AuthMessageType responseType, AuthCommandId responseCommand) {
        this.requestType = requestType;
        this.requestCommand = requestCommand;
        this.responseType = responseType;
        this.responseCommand = responseCommand;
    }

    /**
     * Builds a fresh two-byte array on each call, with the type code at index 0 and the command
     * code at index 1; the not-null check after array() cannot fail because ByteBuffer.allocate
     * backs the buffer with an array.
     */
    public final byte[] toRequestBytes() {
        byte[] array = ByteBuffer.allocate(2).put(this.requestType.getCode()).put(this.requestCommand.getCode()).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(2)\n \u2026\n                .array()");
        return array;
    }

    /**
     * Same layout as the request bytes, read from the reply fields.
     */
    public final byte[] toResponseBytes() {
        byte[] array = ByteBuffer.allocate(2).put(this.responseType.getCode()).put(this.responseCommand.getCode()).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(2)\n \u2026\n                .array()");
        return array;
    }

    // Bits of mask mark the arguments to replace with defaults: 4 = response type, 8 = response command.
    AuthCommand(AuthMessageType requestType, AuthCommandId requestCommand, AuthMessageType responseType, AuthCommandId responseCommand, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(requestType, requestCommand, (mask & 4) != 0 ? AuthMessageType.RESPONSE : responseType, (mask & 8) != 0 ? requestCommand : responseCommand);
    }
}
