/*
 * Read-only iterator over a SmallSortedMap's entries: a lazily created overflow iterator is
 * drained before a countdown index walks the entry list.
 */
package com.solrerio;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Returns the overflow entries first, then walks the entry list from its end.
 */
public final class SortedMapEntryIterator implements Iterator {
    public int remainingIndex;
    public Iterator overflowIterator;
    public final SmallSortedMap map;

    public SortedMapEntryIterator(SmallSortedMap map) {
        this.map = map;
        // The index starts at the list size, so a three-entry list is read at indexes 2, 1, then
        // 0.
        this.remainingIndex = SmallSortedMap.getEntryList(this.map).size();
    }

    public SortedMapEntryIterator(SmallSortedMap map, EntryMapAccessMarker marker) {
        this(map);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.remainingIndex;
        // The upper-bound check makes the list part report exhausted if the list has shrunk below
        // the saved index.
        if ((i > 0 && i <= SmallSortedMap.getEntryList(this.map).size()) || getOverflowIterator().hasNext()) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (getOverflowIterator().hasNext()) {
            return (Map.Entry) getOverflowIterator().next();
        }
        List entryList = SmallSortedMap.getEntryList(this.map);
        // The index is decremented before reading, so it always points one past the next list
        // entry to return.
        int i = this.remainingIndex - 1;
        this.remainingIndex = i;
        return (Map.Entry) entryList.get(i);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final Iterator getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = SmallSortedMap.getOverflowEntries(this.map).entrySet().iterator();
        }
        return this.overflowIterator;
    }
}
