package com.solrerio;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry2 {
    /**
     * Volatile so the double-checked lock below never publishes a partly built instance.
     */
    public static volatile ListenerRegistry2 instance;
    public final Set<RegisteredListener> listeners = new HashSet<>();

    public static ListenerRegistry2 getInstance() {
        ListenerRegistry2 listenerRegistry2 = instance;
        if (listenerRegistry2 == null) {
            synchronized (ListenerRegistry2.class) {
                listenerRegistry2 = instance;
                if (listenerRegistry2 == null) {
                    listenerRegistry2 = new ListenerRegistry2();
                    instance = listenerRegistry2;
                }
            }
        }
        return listenerRegistry2;
    }

    public Set<RegisteredListener> getListeners() {
        Set<RegisteredListener> unmodifiableSet;
        synchronized (this.listeners) {
            // This is a read-only view, not a copy, so later changes to listeners show through it.
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }
}
