package com.solrerio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List-field handling for messages whose repeated fields are plain java.util.List values. */
public final class NativeListSchema extends MemoryAccessor {
    private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public NativeListSchema() {
        super(null);
    }

    public NativeListSchema(EmptyHolder7 emptyHolder7) {
        this();
    }

    @SuppressWarnings("unchecked")
    public static <E> List<E> getListAt(Object obj, long offset) {
        return (List<E>) UnsafeUtil.getObject(obj, offset);
    }

    /** Freezes the list at the offset; a frozen list stays as it is. */
    @Override
    public final void clearField(Object obj, long offset) {
        List<?> list = getListAt(obj, offset);
        if (list == null || UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        }
        if (list instanceof ProtoList) {
            ((ProtoList<?>) list).makeImmutable();
            return;
        }
        UnsafeUtil.putObject(obj, offset, Collections.unmodifiableList(list));
    }

    /** The list at the offset, made modifiable (replacing a frozen or empty one) with room for more elements. */
    private static <E> List<E> mutableListAt(Object obj, long offset, int additionalCapacity) {
        List<E> list = getListAt(obj, offset);
        if (list == null || list.isEmpty()) {
            if (list instanceof ProtoList) {
                list = ((ProtoList<E>) list).mutableCopyWithCapacity(additionalCapacity);
            } else {
                list = new ArrayList<>(additionalCapacity);
            }
            UnsafeUtil.putObject(obj, offset, list);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            List<E> copy = new ArrayList<>(list.size() + additionalCapacity);
            copy.addAll(list);
            list = copy;
            UnsafeUtil.putObject(obj, offset, list);
        } else if (list instanceof ProtoList && !((ProtoList<E>) list).isModifiable()) {
            list = ((ProtoList<E>) list).mutableCopyWithCapacity(list.size() + additionalCapacity);
            UnsafeUtil.putObject(obj, offset, list);
        }
        return list;
    }

    /** Appends the source message's list at the offset to the target's; an empty target takes the source's list. */
    @Override
    public final <E> void putField(Object obj, Object obj2, long offset) {
        List<E> other = getListAt(obj2, offset);
        List<E> list = mutableListAt(obj, offset, other.size());
        int size = list.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            list.addAll(other);
        }
        UnsafeUtil.putObject(obj, offset, size > 0 ? list : other);
    }
}
