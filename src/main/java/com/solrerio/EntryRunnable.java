/*
 * Packs a map entry and an event into a Runnable whose run hands both to EventBus.deliver, so
 * delivery can happen later on whichever thread runs it.
 */
package com.solrerio;

import com.google.firebase.events.Event;

import java.util.Map;

public final class EntryRunnable implements Runnable {
    public final Map.Entry entry;
    public final Event event;

    public EntryRunnable(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    public static Runnable create(Map.Entry entry, Event event) {
        return new EntryRunnable(entry, event);
    }

    @Override
    public void run() {
        EventBus.deliver(entry, event);
    }
}
