package com.solrerio;

/** A repeated varint field's list; values are held as longs. */
public interface ProtoIntList extends LongList {
    /** Appends the value. */
    void addInt(int value);
}
