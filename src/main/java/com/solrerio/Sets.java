/*
 * Set helpers: a set-wide hash code and equality test, hash set factories, and bulk removal that
 * picks the cheaper of two iteration orders. ImprovedAbstractSet routes removeAll through that
 * bulk removal so its subclasses get the same choice.
 */
package com.solrerio;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Sets {

    public static abstract class ImprovedAbstractSet<E> extends AbstractSet<E> {
        @Override // java.util.AbstractCollection, java.util.AbstractSet
        public boolean removeAll(Collection<?> collection) {
            return Sets.removeAllElements(this, collection);
        }

        @Override // java.util.AbstractCollection
        public boolean retainAll(Collection<?> collection) {
            // Rejects a null collection up front, even when this set is empty and the inherited
            // loop would never touch it.
            Preconditions.checkNotNull(collection);
            return super.retainAll(collection);
        }
    }

    /**
     * Sums element hash codes with null counted as 0; int overflow wraps, and the sum does not
     * depend on iteration order.
     */
    public static int setHashCode(Set<?> set) {
        int i = 0;
        for (Object next : set) {
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    /**
     * Equal when the other object is a Set of the same size whose elements are all contained here;
     * NullPointerException or ClassCastException from containsAll counts as unequal.
     */
    public static boolean setEquals(Set<?> set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set2 = (Set) obj;
            try {
                if (set.size() != set2.size()) {
                    return false;
                }
                return set.containsAll(set2);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static <E> HashSet<E> newHashSet() {
        return new HashSet<>();
    }

    public static <E> HashSet<E> newHashSetWithCapacity(int i) {
        return com.google.common.collect.Sets.newHashSetWithExpectedSize(i);
    }

    public static <E> LinkedHashSet<E> newLinkedHashSetWithCapacity(int i) {
        return com.google.common.collect.Sets.newLinkedHashSetWithExpectedSize(i);
    }

    public static boolean removeAllElements(Set<?> set, Collection<?> collection) {
        Preconditions.checkNotNull(collection);
        // A Multiset is reduced to its distinct elements, so duplicates are removed once.
        Collection<?> elementSet = collection instanceof Multiset ? ((Multiset) collection).elementSet() : collection;
        // When the collection is not a Set or is no larger, each of its elements is removed here;
        // otherwise this set is walked and members found in the larger set are dropped, so a set
        // of 3 against a set of 10 walks 3 elements.
        if (!(elementSet instanceof Set) || elementSet.size() <= set.size()) {
            return removeAllIterated(set, elementSet.iterator());
        }
        return com.google.common.collect.Iterators.removeAll(set.iterator(), elementSet);
    }

    /**
     * ORs every remove result, so it returns true if at least one element was removed.
     */
    public static boolean removeAllIterated(Set<?> set, Iterator<?> it) {
        boolean z = false;
        while (it.hasNext()) {
            z |= set.remove(it.next());
        }
        return z;
    }
}
