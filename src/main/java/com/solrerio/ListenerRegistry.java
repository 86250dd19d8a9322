/*
 * Keeps a set of okhttp Route objects, with add, remove and membership checks each synchronized on
 * the instance so threads can share it; the LinkedHashSet ignores duplicates and keeps insertion
 * order.
 */
package com.solrerio;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

public final class ListenerRegistry {
    public final Set<Route> listeners = new LinkedHashSet();

    public final void unregister(Route route) {
        synchronized (this) {
            this.listeners.remove(route);
        }
    }

    public final void register(Route route) {
        synchronized (this) {
            this.listeners.add(route);
        }
    }

    public final boolean isRegistered(Route route) {
        boolean contains;
        synchronized (this) {
            contains = this.listeners.contains(route);
        }
        return contains;
    }
}
