/*
 * Fills a static int table once, when the class loads, mapping seven message operations to the
 * case numbers 1 through 7 in the order listed.
 */
package com.solrerio;

/** Case table for MethodToInvoke: slot (operation - 1) holds the case number the messages switch on. */
public final class MessageMethodMap {
    /**
     * Sized from values().length. Slots never assigned stay 0, which is none of the seven case
     * numbers.
     */
    public static final int[] stateIndexMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // An operation constant larger than the array length would throw here and make the class
        // fail to initialize.
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        stateIndexMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    }
}
