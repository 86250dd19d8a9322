/*
 * A static table, filled once when the class loads, that turns each MethodToInvoke operation into
 * a case number from 1 to 7.
 */
package com.solrerio;

/** Case table for MethodToInvoke: slot (operation - 1) holds the case number the messages switch on. */
public final class DeviceMetricRecordSwitchMap {
    /**
     * Sized by the number of operations; a slot that no line below fills stays 0, which matches no
     * case.
     */
    public static final int[] methodCases = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        methodCases[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        methodCases[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        methodCases[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        methodCases[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        methodCases[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        methodCases[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        methodCases[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    }
}
