package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

public final class PostErrorCallback<T> implements Consumer<Throwable> {
    public static final PostErrorCallback INSTANCE = new PostErrorCallback<>();

    @Override
    public final void a(Throwable throwable) {
        if (throwable != null) {
            FLogger.INSTANCE.getLocal().d(UAActivityManager.getTAG() + "_postActivityTimeSeries", "onFailure: " + throwable.getMessage());
        }
    }
}
