package com.solrerio;

import java.util.Map;

public final class EntryRunnable implements Runnable {
    public final Map.Entry entry;
    public final EntryEvent event;

    public EntryRunnable(Map.Entry entry, EntryEvent event) {
        this.entry = entry;
        this.event = event;
    }

    public static Runnable create(Map.Entry entry, EntryEvent event) {
        return new EntryRunnable(entry, event);
    }

    @Override
    public void run() {
        // Entry and event are captured at construction, so delivery happens later on whichever
        // thread runs this.
        EntryDispatcher.deliver(entry, event);
    }
}
