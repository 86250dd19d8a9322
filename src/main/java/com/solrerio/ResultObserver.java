package com.solrerio;

import io.reactivex.MaybeSource;

/**
 * Source behind the copies' maybe type (RxJava's MaybeSource under the copies' name).
 */
public interface ResultObserver<T> extends MaybeSource<T> {
}
