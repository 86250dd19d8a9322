package com.solrerio;

/**
 * A repeated field's list in the lite messages: mutable while a message is built, frozen after. The same thing as
 * SortedList (isSorted is isModifiable there), handed on to it.
 */
public interface ProtoList<E> extends SortedList<E> {
    default boolean isModifiable() {
        return isSorted();
    }

    /** Same as isModifiable. */
    default boolean isMutable() {
        return isModifiable();
    }

    /** Same as isModifiable. */
    default boolean zza() {
        return isModifiable();
    }

    void makeImmutable();

    /** A modifiable copy holding this list's elements, with room for capacity of them. */
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
