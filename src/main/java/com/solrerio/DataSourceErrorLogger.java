/*
 * Logs the message of a Throwable as a debug entry under UaDataSourceManager's tag and skips null;
 * registerDataSource uses it as the error callback of the access-token fetch.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import io.reactivex.functions.Consumer;

public final class DataSourceErrorLogger<T> implements Consumer<Throwable> {
    public static final DataSourceErrorLogger instance = new DataSourceErrorLogger();

    @Override // com.solrerio.Consumer
    public final void accept(Throwable th) {
        if (th != null) {
            FLogger.INSTANCE.getLocal().d(UaDataSourceManager.getTag(), th.getMessage());
        }
    }
}
