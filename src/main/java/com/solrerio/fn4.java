package com.solrerio;

public interface fn4<T> {
    /**
     * Tests one value and returns a boolean. May throw any Exception.
     */
    boolean a(T value) throws Exception;
}
