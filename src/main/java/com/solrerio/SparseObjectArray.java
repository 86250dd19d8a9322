/*
 * Holds int keys and SparseEntry values in two parallel arrays plus a count, mSize, where only the
 * first mSize slots are meaningful. The constructor sizes both arrays, and clone, equals and
 * hashCode all walk those slots by position, so two instances match only when keys and values line
 * up in the same order.
 */
package com.solrerio;

public final class SparseObjectArray implements Cloneable {
    public int[] mKeys;
    public com.solrerio.SparseEntry[] mValues;
    public int mSize;

    static {
        new com.solrerio.SparseEntry();
    }

    public SparseObjectArray() {
        this(10);
    }
    public SparseObjectArray(int i) {
        // The capacity is converted to a byte count at four bytes per slot and raised to the first
        // value of the form 2^n - 12 that is at least that large, then divided back into slots.
        // For example, 10 gives 40 bytes, 64 - 12 = 52 is the first fit, and 52 / 4 = 13 slots; a
        // capacity of 0 gives 4 bytes, which is 1 slot.
        int i2 = i << 2;
        int i3 = 4;
        // Round the byte size up to the next power of two minus 12, as long as one fits
        while (true) {
            if (i3 >= 32) {
                break;
            } else if (i2 <= (1 << i3) - 12) {
                i2 = (1 << i3) - 12;
                break;
            } else {
                i3++;
            }
        }
        int i4 = i2 / 4;
        this.mKeys = new int[i4];
        this.mValues = new com.solrerio.SparseEntry[i4];
        this.mSize = 0;
    }
    public final com.solrerio.SparseEntry getValueAt(int i) {
        // Checks only the array bounds, not mSize, so an index at or past size() can return null
        // or a leftover entry.
        return this.mValues[i];
    }
    public final boolean isEmpty() {
        if (this.mSize == 0) {
            return true;
        }
        return false;
    }
    public final int size() {
        return this.mSize;
    }
    @Override
    public final Object clone() throws CloneNotSupportedException {
        int i = this.mSize;
        // The copy's capacity comes from mSize, so it can be smaller than the original's. Keys are
        // copied directly, each non-null value is cloned, and null slots stay null.
        SparseObjectArray sparseObjectArray = new SparseObjectArray(i);
        System.arraycopy(this.mKeys, 0, sparseObjectArray.mKeys, 0, i);
        for (int i2 = 0; i2 < i; i2++) {
            com.solrerio.SparseEntry[] values = this.mValues;
            if (values[i2] != null) {
                sparseObjectArray.mValues[i2] = (com.solrerio.SparseEntry) values[i2].clone();
            }
        }
        sparseObjectArray.mSize = i;
        return sparseObjectArray;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        boolean z2 = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SparseObjectArray)) {
            return false;
        }
        SparseObjectArray sparseObjectArray = (SparseObjectArray) obj;
        int i = this.mSize;
        if (i != sparseObjectArray.mSize) {
            return false;
        }
        // Keys are compared position by position over the first mSize slots, and values are
        // compared only if every key matched.
        int[] iArr = this.mKeys;
        int[] iArr2 = sparseObjectArray.mKeys;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                z = true;
                break;
            } else if (iArr[i2] != iArr2[i2]) {
                z = false;
                break;
            } else {
                i2++;
            }
        }
        if (!z) {
            return false;
        }
        com.solrerio.SparseEntry[] values = this.mValues;
        com.solrerio.SparseEntry[] otherValues = sparseObjectArray.mValues;
        int i3 = this.mSize;
        int i4 = 0;
        while (true) {
            if (i4 >= i3) {
                break;
            } else if (!values[i4].equals(otherValues[i4])) {
                z2 = false;
                break;
            } else {
                i4++;
            }
        }
        if (z2) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds key and then value hash for each slot, over the same slots and in the same order
        // that equals uses. An empty array hashes to 17, and a single entry with key 2 and a value
        // hash of 5 gives (17*31+2)*31+5 = 16404.
        int i = 17;
        for (int i2 = 0; i2 < this.mSize; i2++) {
            i = (i * 31) + this.mKeys[i2];
            com.solrerio.SparseEntry[] values = this.mValues;
            i = (i * 31) + values[i2].hashCode();
        }
        return i;
    }
}
