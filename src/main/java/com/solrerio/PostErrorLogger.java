package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

public final class PostErrorLogger<T> implements Consumer<Throwable> {
    public static final PostErrorLogger INSTANCE = new PostErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        if (throwable != null) {
            FLogger.INSTANCE.getLocal().d(UAActivityManager.getTAG() + "_postActivityTimeSeries", throwable.getMessage());
        }
    }
}
