package com.solrerio;

public final class ResultHolder {
    public final ObjectWrapper client;

    public ResultHolder(ObjectWrapper objectWrapper) {
        Preconditions2.checkNotNull(objectWrapper);
        this.client = objectWrapper;
    }

    public final ObjectWrapper getClient() {
        return this.client;
    }
}
