package com.solrerio;

public interface ResultCallback6<T> {
    /**
     * Receives the finished operation's outcome carrying a value of type T.
     */
    void onResult(Result6<T> result);
}
