package com.solrerio;

/** A repeated long field's list. */
public interface LongList extends ProtoList<Long> {
    /** Appends the value. */
    void h(long value);

    /** The value at the index. */
    long zzb(int index);
}
