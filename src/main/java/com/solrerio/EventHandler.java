/*
 * Callback contract that receives a Firebase event carrying a value of type T.
 */
package com.solrerio;

import com.google.firebase.events.Event;

public interface EventHandler<T> {
    void onResult(Event<T> result);
}
