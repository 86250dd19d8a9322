/*
 * Growable list of primitive longs held in an array plus a count, where only the first count slots
 * hold elements. Each mutator defined here calls ensureMutable before changing anything and bumps
 * modCount when the list changes, except set. insertLong is the single insertion path behind add,
 * addLong and add-at-index. Boxed Long access through get, set and remove maps onto the primitive
 * storage.
 */
package com.solrerio;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends MutableListBase implements SortedList, RandomAccess {
    public long[] array;
    public int count;

    static {
        new LongArrayList().makeImmutable();
    }

    public LongArrayList() {
        this(new long[10], 0);
    }

    public LongArrayList(long[] array, int count) {
        this.array = array;
        this.count = count;
    }

    @Override // java.util.List
    public final boolean addAll(Collection collection) {
        ensureMutable();
        InternalUtil.checkNotNull(collection);
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int otherCount = longArrayList.count;
        // An empty source list changes nothing and returns false without touching modCount.
        if (otherCount == 0) {
            return false;
        }
        int currentCount = this.count;
        // Guards the int sum against overflow before growing. With count 8 in a 10-slot array plus
        // 5 more, newCount is 13, so the array is copied to exactly 13 slots and the five values
        // land at indexes 8 to 12.
        if (Integer.MAX_VALUE - currentCount >= otherCount) {
            int newCount = currentCount + otherCount;
            long[] elements = this.array;
            if (newCount > elements.length) {
                this.array = Arrays.copyOf(elements, newCount);
            }
            System.arraycopy(longArrayList.array, 0, this.array, this.count, longArrayList.count);
            this.count = newCount;
            modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override // com.solrerio.MutableListBase
    public final void add(int i, Object obj) {
        insertLong(i, ((Long) obj).longValue());
    }

    public final void addLong(long value) {
        insertLong(this.count, value);
    }

    @Override // com.solrerio.SortedList
    public final SortedList subList(int i) {
        // Returns a new list with the same elements and a backing array of exactly i slots; an i
        // below the current count is rejected because the copy would cut off elements.
        if (i >= this.count) {
            return new LongArrayList(Arrays.copyOf(this.array, i), this.count);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final long getLong(int i) {
        checkIndex(i);
        return this.array[i];
    }

    public final void insertLong(int i, long value) {
        ensureMutable();
        // Valid positions run from 0 to count inclusive, and count itself appends.
        if (i < 0) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int currentCount = this.count;
        if (i > currentCount) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        long[] elements = this.array;
        if (currentCount < elements.length) {
            // Room remains, so the tail from i onward shifts right by one in place.
            System.arraycopy(elements, i, elements, i + 1, currentCount - i);
        } else {
            // grow by half when the backing array is full
            long[] grown = new long[((((currentCount * 3) / 2) + 1) | 0)];
            // Capacity becomes count*3/2+1, so 10 full slots grow to 16; the head and the tail are
            // copied separately so that slot i is left free.
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.count - i);
            this.array = grown;
        }
        this.array[i] = value;
        this.count++;
        modCount++;
    }

    public final String outOfBoundsMessage(int i) {
        int currentCount = this.count;
        // The 35 is only the builder's starting capacity, and the output reads like Index:12,
        // Size:10.
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(currentCount);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types are compared by the superclass; two LongArrayLists match only with
        // equal counts and equal values slot by slot, with spare capacity ignored.
        if (!(obj instanceof LongArrayList)) {
            return super.equals(obj);
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        int currentCount = this.count;
        if (currentCount != longArrayList.count) {
            return false;
        }
        long[] otherElements = longArrayList.array;
        for (int i = 0; i < this.count; i++) {
            if (this.array[i] != otherElements[i]) {
                return false;
            }
        }
        return true;
    }

    @Override // com.solrerio.MutableListBase
    public final Object get(int i) {
        return getLong(i);
    }

    @Override // com.solrerio.MutableListBase
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.count; i++) {
            // Uses the same fold as List.hashCode, starting at 1 and multiplying by 31 before
            // adding each element's hashLong.
            hash = (hash * 31) + InternalUtil.hashLong(this.array[i]);
        }
        return hash;
    }

    @Override // com.solrerio.MutableListBase
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        long[] elements = this.array;
        long value = elements[i];
        int currentCount = this.count;
        // Removing the last element needs no shift; slots past count may keep old values, but
        // every read is bounded by count.
        if (i < currentCount - 1) {
            System.arraycopy(elements, i + 1, elements, i, currentCount - i - 1);
        }
        this.count--;
        modCount++;
        return value;
    }

    @Override // com.solrerio.MutableListBase
    public final boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.count; i++) {
            // Removes the first element for which obj.equals on the boxed Long is true, so an
            // Integer 5 never matches a stored 5L and a null obj throws NullPointerException.
            if (obj.equals(this.array[i])) {
                long[] elements = this.array;
                System.arraycopy(elements, i + 1, elements, i, this.count - i - 1);
                this.count--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override // com.solrerio.MutableListBase
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            long[] elements = this.array;
            // Removes fromIndex up to but not including toIndex: with count 6, removing 1 to 3
            // slides elements 3 to 5 down to 1 to 3 and leaves count 4.
            System.arraycopy(elements, toIndex, elements, fromIndex, this.count - toIndex);
            this.count -= toIndex - fromIndex;
            modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override // com.solrerio.MutableListBase
    public final Object set(int i, Object obj) {
        // The cast and unboxing run before the mutability check, so a non-Long or null argument
        // fails first even on an immutable list; set leaves modCount unchanged.
        long longValue = (Long) obj;
        ensureMutable();
        checkIndex(i);
        long[] elements = this.array;
        long previous = elements[i];
        elements[i] = longValue;
        return previous;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
