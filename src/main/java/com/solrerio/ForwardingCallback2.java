/*
 * Passes all five response arguments, unchanged, to the stored ServiceContext's handleResponse
 * method.
 */
package com.solrerio;

import java.util.List;
import java.util.Map;

public final class ForwardingCallback2 implements NetworkResponseCallback {
    public final ServiceContext context;

    public ForwardingCallback2(ServiceContext context) {
        this.context = context;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        this.context.handleResponse(str, i, th, bArr, map);
    }
}
