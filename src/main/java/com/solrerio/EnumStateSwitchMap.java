package com.solrerio;

public final class EnumStateSwitchMap {
    /**
     * Entries that are not assigned below stay 0, which matches no case.
     */
    public static final int[] switchMap = new int[ProtoMessage.MethodToInvoke.values().length];
    /**
     * This name refers to the same array as switchMap, so both names read the same values.
     */
    public static final int[] stateIndexMap = switchMap;

    static {
        // Each assignment is wrapped on its own. If a constant is missing, its NoSuchFieldError
        // skips only that entry and the other entries are still filled.
        try {
            switchMap[ProtoMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProtoMessage.MethodToInvoke.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProtoMessage.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProtoMessage.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProtoMessage.MethodToInvoke.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProtoMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProtoMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
