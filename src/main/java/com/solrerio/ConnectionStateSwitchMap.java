package com.solrerio;

public final class ConnectionStateSwitchMap {
    /**
     * Indexed by Kind constant minus one. Each slot holds a case number from 1 to 7, and 0 marks a
     * kind with no entry.
     */
    public static final int[] switchMap = new int[LiteMessage.Kind.values().length];

    // Kind constants are 1-based, hence the "- 1"
    static {
        // A NoSuchFieldError is swallowed, so a kind absent at run time leaves its slot 0 instead
        // of failing class setup.
        try {
            switchMap[LiteMessage.Kind.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiteMessage.Kind.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiteMessage.Kind.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiteMessage.Kind.FOURTH - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiteMessage.Kind.FIFTH - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiteMessage.Kind.SIXTH - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiteMessage.Kind.SEVENTH - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
