package com.solrerio;

import io.reactivex.CompletableSource;

/**
 * Source behind the copies' completable type (RxJava's CompletableSource under the copies' name).
 */
public interface SingleValueSource<T> extends CompletableSource {
}
