/*
 * Callable subtype that adds no methods of its own.
 */
package com.solrerio;

import java.util.concurrent.Callable;

public interface TaskCallable<T> extends Callable<T> {
}
