/*
 * Logs the message of a Throwable it receives as a debug entry under UaDataSourceManager's tag and
 * ignores null; sendActivityData uses it as the error callback.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import io.reactivex.functions.Consumer;

public final class ActivityPushErrorLogger<T> implements Consumer<Throwable> {
    public static final ActivityPushErrorLogger instance = new ActivityPushErrorLogger();

    @Override // com.solrerio.Consumer
    public final void accept(Throwable th) {
        if (th != null) {
            FLogger.INSTANCE.getLocal().d(UaDataSourceManager.getTag(), th.getMessage());
        }
    }
}
