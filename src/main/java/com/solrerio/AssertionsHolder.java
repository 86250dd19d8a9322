package com.solrerio;

/** Class whose assertion status (java -ea) tells whether the coroutine checks run. */
public final class AssertionsHolder {
    private AssertionsHolder() {
    }
}
