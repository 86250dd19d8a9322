package com.solrerio;

import io.reactivex.functions.Action;

/**
 * Action run when a backpressure buffer overflows (RxJava's Action under the copies' name).
 */
public interface OverflowAction extends Action {
}
