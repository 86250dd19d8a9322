/*
 * Logs the message of a Throwable as a debug entry under UaDataSourceManager's tag and skips null;
 * registerDevice uses it as the error callback of the device-creation post.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import io.reactivex.functions.Consumer;

public final class DeviceFetchErrorLogger<T> implements Consumer<Throwable> {
    public static final DeviceFetchErrorLogger instance = new DeviceFetchErrorLogger();

    @Override // com.solrerio.Consumer
    public final void accept(Throwable th) {
        if (th != null) {
            FLogger.INSTANCE.getLocal().d(UaDataSourceManager.getTag(), th.getMessage());
        }
    }
}
