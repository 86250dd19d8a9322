package com.solrerio;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ResultHolder {
    public final IObjectWrapper client;

    public ResultHolder(IObjectWrapper objectWrapper) {
        Preconditions2.checkNotNull(objectWrapper);
        this.client = objectWrapper;
    }

    public final IObjectWrapper getClient() {
        return this.client;
    }
}
