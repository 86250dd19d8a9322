/*
 * Fills, at class load, a table that turns each of seven MethodToInvoke operations into a case
 * number from 1 to 7; operations count from 1, so an operation's slot is the operation minus one.
 */
package com.solrerio;

/** Case table for MethodToInvoke: slot (operation - 1) holds the case number the messages switch on. */
public final class ConnectionPriorityEnumMap {
    /**
     * Any slot not set below stays 0.
     */
    public static final int[] ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        ordinalMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        ordinalMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        ordinalMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        ordinalMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        ordinalMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    }
}
