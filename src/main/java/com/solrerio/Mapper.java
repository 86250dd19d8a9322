package com.solrerio;

/**
 * Function type of the copied RxJava helpers (ObjectHelper's identity function); declares no member the copies call.
 */
public interface Mapper<T, R> {
}
