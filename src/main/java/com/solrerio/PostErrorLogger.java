/*
 * Shared error handler for the access-token fetch. It logs only the message of a non-null
 * throwable.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import io.reactivex.functions.Consumer;

public final class PostErrorLogger<T> implements Consumer<Throwable> {
    public static final PostErrorLogger INSTANCE = new PostErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        if (throwable != null) {
            FLogger.INSTANCE.getLocal().d(UAActivityManager.getTAG() + "_postActivityTimeSeries", throwable.getMessage());
        }
    }
}
