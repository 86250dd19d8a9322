/*
 * Growable list of primitive ints held in an array, offering boxed Integer access through the List
 * methods and unboxed access through getAt, insert and append. size counts the used slots at the
 * front of the array; the rest is spare capacity. insert, remove, removeRange and the IntArrayList
 * path of addAll call ensureMutable and bump modCount. equals and hashCode look at element values
 * only, never at capacity.
 */
package com.solrerio;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractMutableList implements SortedList, RandomAccess {
    public int[] array;
    public int size;

    static {
        new IntArrayList().makeImmutable();
    }

    public IntArrayList() {
        // Starts with room for 10 ints and no elements.
        this(new int[10], 0);
    }

    /**
     * Adopts the given array without copying it; the first i slots are taken as the elements, so i
     * must not exceed its length.
     */
    public IntArrayList(int[] iArr, int i) {
        this.array = iArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxes the argument, so a non-Integer fails with ClassCastException and null with
        // NullPointerException before any change.
        insert(i, ((Integer) obj).intValue());
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow of the new size; when the sum would pass Integer.MAX_VALUE
        // an OutOfMemoryError is thrown.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            int[] iArr = this.array;
            if (i3 > iArr.length) {
                // Grows to exactly the needed length: size 8 in an array of 10 plus 5 more gives a
                // new array of 13.
                this.array = Arrays.copyOf(iArr, i3);
            }
            System.arraycopy(intArrayList.array, 0, this.array, this.size, intArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final void append(int i) {
        insert(this.size, i);
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(getAt(i));
    }

    public final int getAt(int i) {
        checkIndex(i);
        return this.array[i];
    }

    public final void insert(int i, int i2) {
        ensureMutable();
        // The index may equal size, which appends; append relies on this.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int[] iArr = this.array;
        if (this.size < iArr.length) {
            System.arraycopy(iArr, i, iArr, i + 1, this.size - i);
        } else {
            // A full array grows to size * 3 / 2 + 1, so 10 elements move into a 16-slot array,
            // copied around a gap at index i.
            int[] iArr2 = new int[(((this.size * 3) / 2) + 1)];
            System.arraycopy(iArr, 0, iArr2, 0, i);
            System.arraycopy(this.array, i, iArr2, i + 1, this.size - i);
            this.array = iArr2;
        }
        this.array[i] = i2;
        this.size++;
        this.modCount++;
    }

    @Override
    public final SortedList copyWithCapacity(int i) {
        // The requested capacity must be at least size; for size 3 and capacity 8 the copy has 8
        // slots holding the same 3 elements.
        if (i >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.array, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(i);
        sb.append(", Size:");
        sb.append(i2);
        return sb.toString();
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        int[] iArr = this.array;
        int i2 = iArr[i];
        int i3 = this.size;
        if (i < i3 - 1) {
            System.arraycopy(iArr, i + 1, iArr, i, (i3 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(i2);
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            // Only the first equal element is removed; obj must be non-null, and only Integer
            // values can match.
            if (obj.equals(Integer.valueOf(this.array[i]))) {
                int[] iArr = this.array;
                System.arraycopy(iArr, i + 1, iArr, i, (this.size - i) - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Removes indices i up to but not including i2: size 6 with removeRange(1, 3) moves
        // elements 3 to 5 down to 1 to 3, leaving size 4.
        if (i2 >= i) {
            int[] iArr = this.array;
            System.arraycopy(iArr, i2, iArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing runs before ensureMutable, so a non-Integer argument fails with
        // ClassCastException even on an immutable list; set leaves modCount unchanged.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        checkIndex(i);
        int[] iArr = this.array;
        int i2 = iArr[i];
        iArr[i] = intValue;
        return Integer.valueOf(i2);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.array;
        // Only the first size slots are compared; spare capacity is ignored.
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Matches List.hashCode for the same Integer values, since an Integer hashes to its
            // value: [1, 2] gives 31 * 32 + 2 = 994.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }
}
