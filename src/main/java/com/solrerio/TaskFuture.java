package com.solrerio;

import java.util.concurrent.Future;

/**
 * A Future whose result type R also serves as a RequestTarget.
 */
public interface TaskFuture<R> extends Future<R>, RequestTarget<R> {
}
