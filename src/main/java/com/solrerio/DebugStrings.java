package com.solrerio;

import kotlinx.coroutines.DebugStringsKt;

/**
 * The coroutines library's debug string helpers (class simple name, hex identity hash), handed on to it.
 */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String classSimpleName(Object obj) {
        return DebugStringsKt.getClassSimpleName(obj);
    }

    public static String hexAddress(Object obj) {
        return DebugStringsKt.getHexAddress(obj);
    }
}
