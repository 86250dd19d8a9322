package com.solrerio;

/** Marker type of SortedMapEntryIterator's second constructor; carries nothing. */
public final class EntryMapAccessMarker {
    private EntryMapAccessMarker() {
    }
}
