/*
 * Wraps a non-null string that toString returns as is; equals is not overridden, so two symbols
 * with the same text are still distinct objects.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        Intrinsics.checkParameterIsNotNull(symbol, "symbol");
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return this.symbol;
    }
}
