/*
 * Sorted map that keeps up to maxSize entries in an ArrayList ordered by key and puts larger keys
 * in a TreeMap overflow, so every array key sorts below every overflow key. Lookups binary-search
 * the array first, then fall back to the overflow map. Inserting into a full array pushes its
 * largest entry into the overflow, and removing from the array pulls the smallest overflow entry
 * back. Both stores start as shared empty collections and are replaced on first write. After
 * makeImmutable, each mutating method here throws UnsupportedOperationException.
 */
package com.solrerio;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap {
    /**
     * Sorted by key and never longer than maxSize; replaced by an ArrayList with capacity maxSize
     * on the first insert.
     */
    public List<SmallSortedMapEntry> entryList;
    /**
     * Live descending view of the overflow TreeMap once one exists, so it never needs separate
     * updates.
     */
    public Map<K, V> descendingOverflowEntries;
    public volatile NodeIterableBase entrySetView;
    public boolean isImmutable;
    public final int maxSize;
    public Map<K, V> overflowEntries;
    public volatile NodeIterable reverseEntrySetView;

    public SmallSortedMap(int maxSize) {
        this.maxSize = maxSize;
        this.entryList = Collections.emptyList();
        this.overflowEntries = Collections.emptyMap();
        this.descendingOverflowEntries = Collections.emptyMap();
    }

    public SmallSortedMap(int maxSize, FieldSortedMap fieldSortedMap) {
        this(maxSize);
    }

    /**
     * Static accessors that let other classes reach a given map's internal state.
     */
    public static Object removeAt(SmallSortedMap map, int index) {
        return map.removeArrayEntryAt(index);
    }

    public static void checkMutableOf(SmallSortedMap map) {
        map.checkMutable();
    }

    public static List getEntryList(SmallSortedMap map) {
        return map.entryList;
    }

    /**
     * Returns a FieldSortedMap built with the given array capacity.
     */
    public static <FieldDescriptorType extends FieldDescriptorLite<FieldDescriptorType>> SmallSortedMap<FieldDescriptorType, Object> newFieldMap(int maxSize) {
        return new FieldSortedMap(maxSize);
    }

    public static Map getOverflowEntries(SmallSortedMap map) {
        return map.overflowEntries;
    }

    public static Map getDescendingOverflowEntries(SmallSortedMap map) {
        return map.descendingOverflowEntries;
    }

    // Binary search over the sorted array; a miss returns -(insertionPoint + 1).
    public final int indexOfKey(K key) {
        int high = this.entryList.size() - 1;
        // Checks the last key first: a key above it returns -(size + 1) at once, so appends skip
        // the search. With keys [a, c, e], f gives -4 (insertion point 3). For b, the search
        // narrows from mid 1 to mid 0, ends with low 1 and returns -2 (insertion point 1).
        if (high >= 0) {
            int compareTo = key.compareTo((K) ((SmallSortedMapEntry) this.entryList.get(high)).getKey());
            if (compareTo > 0) {
                return -(high + 2);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compareTo = key.compareTo((K) ((SmallSortedMapEntry) this.entryList.get(mid)).getKey());
            if (compareTo < 0) {
                high = mid - 1;
            } else if (compareTo <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final V putEntry(K key, V value) {
        checkMutable();
        int indexOfKey = indexOfKey(key);
        // An existing array key keeps its slot, and its entry's setValue result is returned.
        if (indexOfKey >= 0) {
            return (V) ((SmallSortedMapEntry) this.entryList.get(indexOfKey)).setValue(value);
        }
        checkMutable();
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxSize);
        }
        // Decodes the insertion point. At maxSize or beyond, the key sorts after a full array and
        // goes to the overflow, whose put returns any previous overflow value.
        indexOfKey = -(indexOfKey + 1);
        if (indexOfKey >= this.maxSize) {
            return ensureOverflowMap().put(key, value);
        }
        // With maxSize 2 and array [a, c], putting b evicts c to the overflow and yields [a, b].
        // Putting d then gets insertion point 2 and goes straight to the overflow.
        if (this.entryList.size() == this.maxSize) {
            SmallSortedMapEntry lastEntry = (SmallSortedMapEntry) this.entryList.remove(this.maxSize - 1);
            ((SortedMap) ensureOverflowMap()).put((Comparable) lastEntry.getKey(), lastEntry.getValue());
        }
        this.entryList.add(indexOfKey, new SmallSortedMapEntry(this, key, value));
        return null;
    }

    public final Entry<K, V> getEntryAt(int index) {
        return (Entry) this.entryList.get(index);
    }

    public final boolean isImmutable() {
        return this.isImmutable;
    }

    public final int getEntryListSize() {
        return this.entryList.size();
    }

    public final V removeArrayEntryAt(int index) {
        checkMutable();
        Object value = ((SmallSortedMapEntry) this.entryList.remove(index)).getValue();
        if (!this.overflowEntries.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            // TreeMap iterates in ascending order, so the smallest overflow entry refills the last
            // array slot and the ordering between the two stores holds.
            this.entryList.add(new SmallSortedMapEntry(this, (Entry) it.next()));
            it.remove();
        }
        return (V) value;
    }

    public final Iterable<Entry<K, V>> iterateEntries() {
        // Yields only overflow entries, not the array ones.
        return this.overflowEntries.isEmpty() ? EmptyIterable.instance() : this.overflowEntries.entrySet();
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        // A key that is not Comparable throws ClassCastException here.
        Comparable comparable = (Comparable) obj;
        return indexOfKey((K) comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    public final Set<Entry<K, V>> getReverseEntrySet() {
        // Views are created on first request and cached in volatile fields.
        if (this.reverseEntrySetView == null) {
            this.reverseEntrySetView = new NodeIterable(this, null);
        }
        return this.reverseEntrySetView;
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new NodeIterableBase(this, null);
        }
        return this.entrySetView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap other = (SmallSortedMap) obj;
        // Differing total sizes rule out equality before any entry is compared.
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int entryListSize = getEntryListSize();
        // A same total with a different split between array and overflow, for example from
        // different maxSize values, falls back to comparing full entry sets.
        if (entryListSize != other.getEntryListSize()) {
            return entrySet().equals(other.entrySet());
        }
        // Equal splits let the sorted arrays be compared position by position, then the overflows
        // only if they hold anything.
        for (int i = 0; i < entryListSize; i++) {
            if (!getEntryAt(i).equals(other.getEntryAt(i))) {
                return false;
            }
        }
        if (entryListSize != size) {
            return this.overflowEntries.equals(other.overflowEntries);
        }
        return true;
    }

    public final SortedMap<K, V> ensureOverflowMap() {
        checkMutable();
        // Swaps the shared empty map for a TreeMap on first use; calling this while immutable
        // throws.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            this.overflowEntries = new TreeMap();
            this.descendingOverflowEntries = ((TreeMap) this.overflowEntries).descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    public void makeImmutable() {
        if (!this.isImmutable) {
            Map unmodifiableMap;
            // Only the overflow maps are wrapped in unmodifiable views; the array list stays as is
            // and is guarded by checkMutable in this class's mutators. Repeated calls do nothing.
            if (this.overflowEntries.isEmpty()) {
                unmodifiableMap = Collections.emptyMap();
            } else {
                unmodifiableMap = Collections.unmodifiableMap(this.overflowEntries);
            }
            this.overflowEntries = unmodifiableMap;
            if (this.descendingOverflowEntries.isEmpty()) {
                unmodifiableMap = Collections.emptyMap();
            } else {
                unmodifiableMap = Collections.unmodifiableMap(this.descendingOverflowEntries);
            }
            this.descendingOverflowEntries = unmodifiableMap;
            this.isImmutable = true;
        }
    }

    @Override
    public V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int indexOfKey = indexOfKey((K) comparable);
        if (indexOfKey >= 0) {
            return (V) ((SmallSortedMapEntry) this.entryList.get(indexOfKey)).getValue();
        }
        return this.overflowEntries.get(comparable);
    }

    @Override
    public int hashCode() {
        int entryListSize = getEntryListSize();
        int hash = 0;
        for (int i = 0; i < entryListSize; i++) {
            // Sums array entry hashes, so the result does not depend on order; the overflow map's
            // hash is added only when it has entries.
            hash += ((SmallSortedMapEntry) this.entryList.get(i)).hashCode();
        }
        return this.overflowEntries.size() > 0 ? hash + this.overflowEntries.hashCode() : hash;
    }

    @Override
    public Object put(Object key, Object value) {
        return putEntry((K) (Comparable) key, (V) value);
    }

    @Override
    public V remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int indexOfKey = indexOfKey((K) comparable);
        if (indexOfKey >= 0) {
            // Array hits go through removeArrayEntryAt, which also refills the array from the
            // overflow.
            return removeArrayEntryAt(indexOfKey);
        }
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override
    public int size() {
        return this.entryList.size() + this.overflowEntries.size();
    }
}
