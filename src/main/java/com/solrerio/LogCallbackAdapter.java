/*
 * Adapts an lu1 to the nw1 callback by passing all five arguments unchanged to delegate.a.
 */
package com.solrerio;

import java.util.Map;

public final class LogCallbackAdapter implements nw1 {
    public final lu1 delegate;

    public LogCallbackAdapter(lu1 delegate) {
        this.delegate = delegate;
    }

    @Override // com.solrerio.nw1
    public final void a(String str, int i, Throwable th, byte[] bArr, Map map) {
        this.delegate.a(str, i, th, bArr, map);
    }
}
