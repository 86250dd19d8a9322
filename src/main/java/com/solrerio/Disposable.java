package com.solrerio;

/**
 * Handle of scheduled or subscribed work that can be cancelled (RxJava's Disposable, as the copies call it).
 */
public interface Disposable {
    void dispose();
}
