/*
 * Wraps an IObjectWrapper that must not be null, since Preconditions.checkNotNull throws at
 * construction. Because of this check, getClient never returns null.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ResultHolder {
    public final IObjectWrapper client;

    public ResultHolder(IObjectWrapper objectWrapper) {
        Preconditions.checkNotNull(objectWrapper);
        this.client = objectWrapper;
    }

    public final IObjectWrapper getClient() {
        return this.client;
    }
}
