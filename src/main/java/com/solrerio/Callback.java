package com.solrerio;

import org.reactivestreams.Publisher;

/**
 * Source behind the copies' flowable type (Reactive Streams' Publisher under the copies' name).
 */
public interface Callback<T> extends Publisher<T> {
}
