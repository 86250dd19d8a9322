/*
 * Holds one process-wide set of RegisteredListener objects, created lazily, and exposes it
 * read-only.
 */
package com.solrerio;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RegisteredListenerRegistry {
    public static volatile RegisteredListenerRegistry instance;
    public final Set<RegisteredListener> listeners = new HashSet<>();

    public static RegisteredListenerRegistry getInstance() {
        // Double-checked locking: the volatile field lets threads that skip the lock see a fully
        // built instance, and the second check inside the lock stops two threads from both
        // creating one.
        RegisteredListenerRegistry listenerRegistry2 = instance;
        if (listenerRegistry2 == null) {
            synchronized (RegisteredListenerRegistry.class) {
                listenerRegistry2 = instance;
                if (listenerRegistry2 == null) {
                    listenerRegistry2 = new RegisteredListenerRegistry();
                    instance = listenerRegistry2;
                }
            }
        }
        return listenerRegistry2;
    }

    public Set<RegisteredListener> getListeners() {
        Set<RegisteredListener> unmodifiableSet;
        synchronized (this.listeners) {
            // The result is a view backed by the live set, not a copy, so later additions show
            // through it.
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }
}
