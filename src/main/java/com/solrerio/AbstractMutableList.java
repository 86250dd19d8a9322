package com.solrerio;

import java.util.AbstractList;

// Base of the copies' message lists (as protobuf's AbstractProtobufList): mutable until made immutable, then every change throws.
public abstract class AbstractMutableList<E> extends AbstractList<E> implements SortedList<E> {
    public boolean isMutable = true;

    public abstract SortedList<E> copyWithCapacity(int capacity);

    public void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void makeImmutable() {
        this.isMutable = false;
    }

    @Override
    public boolean isSorted() {
        return this.isMutable;
    }

    @Override
    public SortedList<E> sublist(int capacity) {
        return copyWithCapacity(capacity);
    }

    @Override
    public void sort() {
        makeImmutable();
    }
}
