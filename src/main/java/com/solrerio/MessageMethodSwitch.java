/*
 * Builds, once when the class loads, a lookup table that turns each of the seven listed message
 * operations into a case number from 1 to 7 that message code can switch on; e.g. NEW_BUILDER's
 * slot holds 2.
 */
package com.solrerio;

/** Case table for MethodToInvoke: slot (operation - 1) holds the case number the messages switch on. */
public final class MessageMethodSwitch {
    /**
     * Sized by the count of MethodToInvoke values; a slot the static block does not fill keeps
     * Java's default 0, which matches no case number.
     */
    public static final int[] methods = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        methods[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        methods[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        methods[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        methods[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        methods[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        methods[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        methods[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    }
}
