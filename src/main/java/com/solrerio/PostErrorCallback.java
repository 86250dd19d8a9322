/*
 * Shared error handler for the time-series POST. It logs a non-null throwable's message, prefixed
 * with "onFailure: ", under the manager's tag.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import io.reactivex.functions.Consumer;

public final class PostErrorCallback<T> implements Consumer<Throwable> {
    public static final PostErrorCallback INSTANCE = new PostErrorCallback<>();

    @Override
    public final void accept(Throwable throwable) {
        if (throwable != null) {
            FLogger.INSTANCE.getLocal().d(UAActivityManager.getTAG() + "_postActivityTimeSeries", "onFailure: " + throwable.getMessage());
        }
    }
}
