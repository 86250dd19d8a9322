/*
 * Keeps key-value entries in insertion order on a doubly linked list of Node objects, found by a
 * linear equals scan from the head. Every iterator handed out is registered in a WeakHashMap.
 * remove notifies each live iterator before unlinking a node, so the iterator can step past the
 * removed entry instead of failing. Ascending and descending iterators stop at the end node that
 * existed when they were created, so they never visit entries appended later.
 * ListIteratorWithAdditions follows live mNext links, so it does see appended entries.
 */
package com.solrerio;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let iterators that callers drop be collected without unregistering; the Boolean
     * value is always false and only marks presence.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * mEnd and mStart are both null exactly when the map is empty; append and remove keep them and
     * mSize in step.
     */
    public Node<K, V> mEnd;
    public Node<K, V> mStart;
    public int mSize = 0;

    public static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        public AscendingIterator(Node<K, V> node, Node<K, V> expectedEnd) {
            super(node, expectedEnd);
        }

        @Override // com.solrerio.SafeIterableMap.ListIteratorBase
        public Node<K, V> forward(Node<K, V> node) {
            return node.mNext;
        }

        @Override // com.solrerio.SafeIterableMap.ListIteratorBase
        public Node<K, V> backward(Node<K, V> node) {
            return node.mPrevious;
        }
    }

    public static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(Node<K, V> node, Node<K, V> expectedEnd) {
            super(node, expectedEnd);
        }

        @Override // com.solrerio.SafeIterableMap.ListIteratorBase
        public Node<K, V> forward(Node<K, V> node) {
            return node.mPrevious;
        }

        @Override // com.solrerio.SafeIterableMap.ListIteratorBase
        public Node<K, V> backward(Node<K, V> node) {
            return node.mNext;
        }
    }

    /**
     * Hands out nodes from mNext up to mExpectedEnd, moving with forward; the subclasses choose
     * the direction. backward is used only when the stop node itself is removed.
     */
    public static abstract class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        public Node<K, V> mExpectedEnd;
        public Node<K, V> mNext;

        public abstract Node<K, V> backward(Node<K, V> node);

        public abstract Node<K, V> forward(Node<K, V> node);

        public ListIteratorBase(Node<K, V> node, Node<K, V> expectedEnd) {
            this.mExpectedEnd = expectedEnd;
            this.mNext = node;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.mNext != null;
        }

        @Override // com.solrerio.SafeIterableMap.SupportRemove
        public void supportRemove(Node<K, V> node) {
            // Removing the one node that is both pending and the stop point ends the iteration;
            // with both fields null, the checks below do nothing.
            if (this.mExpectedEnd == node && node == this.mNext) {
                this.mNext = null;
                this.mExpectedEnd = null;
            }
            Node<K, V> expectedEnd = this.mExpectedEnd;
            // For example, with A,B,C, mNext=B and stop point C, removing C moves the stop point
            // back to B, so B is still returned and iteration then ends.
            if (expectedEnd == node) {
                this.mExpectedEnd = backward(expectedEnd);
            }
            // remove calls this before unlinking, so forward still reaches the neighbour; with
            // A,B,C and mNext=B, removing B makes mNext C.
            if (this.mNext == node) {
                this.mNext = nextNode();
            }
        }

        public final Node<K, V> nextNode() {
            Node<K, V> node = this.mNext;
            Node<K, V> expectedEnd = this.mExpectedEnd;
            // Returns null once the node just handed out is the stop node, or after supportRemove
            // has cleared the stop point.
            if (node == expectedEnd || expectedEnd == null) {
                return null;
            }
            return forward(node);
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            Node<K, V> node = this.mNext;
            this.mNext = nextNode();
            return node;
        }
    }

    /**
     * Callback through which remove warns an iterator that a node is about to be unlinked.
     */
    public interface SupportRemove<K, V> {
        void supportRemove(Node<K, V> node);
    }

    /**
     * Returns null for an empty map; the same holds for newest.
     */
    public Map.Entry<K, V> eldest() {
        return this.mStart;
    }

    public Map.Entry<K, V> newest() {
        return this.mEnd;
    }

    public int size() {
        return this.mSize;
    }

    @Override // java.lang.Iterable
    public Iterator<Map.Entry<K, V>> iterator() {
        // The iterator spans the current head to the current tail, and registering it lets remove
        // adjust it.
        AscendingIterator ascendingIterator = new AscendingIterator(this.mStart, this.mEnd);
        this.iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at the tail and stops at the current head, because forward follows mPrevious for
        // this subclass.
        DescendingIterator descendingIterator = new DescendingIterator(this.mEnd, this.mStart);
        this.iterators.put(descendingIterator, false);
        return descendingIterator;
    }

    public SafeIterableMap<K, V>.ListIteratorWithAdditions iteratorWithAdditions() {
        ListIteratorWithAdditions listIteratorWithAdditions = new ListIteratorWithAdditions();
        this.iterators.put(listIteratorWithAdditions, false);
        return listIteratorWithAdditions;
    }

    /**
     * An existing value is returned and left in place; otherwise the pair is appended at the tail
     * and null is returned.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> findNode = findNode(k);
        if (findNode != null) {
            return findNode.mValue;
        }
        append(k, v);
        return null;
    }

    /**
     * Returns null when the key is absent; otherwise it returns the removed value.
     */
    public V remove(K k) {
        Node<K, V> findNode = findNode(k);
        if (findNode == null) {
            return null;
        }
        this.mSize--;
        if (!this.iterators.isEmpty()) {
            // Iterators are notified while the node is still linked, because their adjustments
            // read its mNext and mPrevious.
            for (SupportRemove<K, V> supportRemove : this.iterators.keySet()) {
                supportRemove.supportRemove(findNode);
            }
        }
        Node<K, V> previous = findNode.mPrevious;
        if (previous != null) {
            previous.mNext = findNode.mNext;
        } else {
            this.mStart = findNode.mNext;
        }
        Node<K, V> next = findNode.mNext;
        if (next != null) {
            next.mPrevious = findNode.mPrevious;
        } else {
            this.mEnd = findNode.mPrevious;
        }
        // Clearing the links detaches the node; any iterator holding it has already moved off it
        // above.
        findNode.mNext = null;
        findNode.mPrevious = null;
        return findNode.mValue;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (size() != safeIterableMap.size()) {
            return false;
        }
        Iterator it = iterator();
        Iterator otherIt = safeIterableMap.iterator();
        while (it.hasNext() && otherIt.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = otherIt.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        if (it.hasNext() || otherIt.hasNext()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += it.next().hashCode();
        }
        return i;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Inner iterator that reads the map's live head and each node's live mNext, so entries
     * appended during iteration are visited. mBeforeStart means that nothing has been returned
     * yet, or that every node returned so far has been removed back to the head.
     */
    public class ListIteratorWithAdditions implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        public boolean mBeforeStart;
        public Node<K, V> mCurrent;

        public ListIteratorWithAdditions() {
            this.mBeforeStart = true;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            boolean z = true;
            // Before the first next, an entry exists only if the map currently has a head.
            if (this.mBeforeStart) {
                if (SafeIterableMap.this.mStart == null) {
                    z = false;
                }
                return z;
            }
            Node<K, V> node = this.mCurrent;
            if (node == null || node.mNext == null) {
                z = false;
            }
            return z;
        }

        @Override // com.solrerio.SafeIterableMap.SupportRemove
        public void supportRemove(Node<K, V> node) {
            Node<K, V> current = this.mCurrent;
            // If the node last returned is removed, step back to its predecessor so the following
            // next yields the removed node's successor. With A,B and current A, removing A resets
            // to before-start, and next then returns B as the new head.
            if (node == current) {
                this.mCurrent = current.mPrevious;
                this.mBeforeStart = this.mCurrent == null;
            }
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            if (this.mBeforeStart) {
                this.mBeforeStart = false;
                this.mCurrent = SafeIterableMap.this.mStart;
            } else {
                Node<K, V> current = this.mCurrent;
                this.mCurrent = current != null ? current.mNext : null;
            }
            return this.mCurrent;
        }
    }

    /**
     * Key and value are fixed for the life of the node, and setValue always throws; only the list
     * links change.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public Node<K, V> mNext;
        public Node<K, V> mPrevious;
        public final V mValue;

        public Node(K k, V v) {
            this.mKey = k;
            this.mValue = v;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.mKey;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.mValue;
        }

        @Override // java.util.Map.Entry
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.mKey);
            sb.append("=");
            sb.append(this.mValue);
            return sb.toString();
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Equality uses equals on both key and value; hashCode matches the Map.Entry formula
            // of key hash XOR value hash.
            if (this.mKey.equals(node.mKey) && this.mValue.equals(node.mValue)) {
                z = true;
            }
            return z;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.mKey.hashCode() ^ this.mValue.hashCode();
        }
    }

    /**
     * Does not check for an existing key; putIfAbsent does that check first. A node appended here
     * lies past the stop point of any ascending or descending iterator already open.
     */
    public Node<K, V> append(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        this.mSize++;
        Node<K, V> end = this.mEnd;
        // On an empty map the new node becomes both head and tail.
        if (end == null) {
            this.mStart = node;
            this.mEnd = this.mStart;
            return node;
        }
        end.mNext = node;
        node.mPrevious = end;
        this.mEnd = node;
        return node;
    }

    /**
     * Scans from the head comparing each stored key to k with equals, so the cost grows with size;
     * returns the first match or null.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node = this.mStart;
        while (node != null && !node.mKey.equals(k)) {
            node = node.mNext;
        }
        return node;
    }
}
