/*
 * Declares one cancel operation with no arguments and no result.
 */
package com.solrerio;

public interface Cancellable {
    void cancel();
}
