package com.solrerio;

import com.google.firebase.events.Event;

public interface ResultCallback6<T> {
    /**
     * Receives the finished operation's outcome carrying a value of type T.
     */
    void onResult(Event<T> result);
}
