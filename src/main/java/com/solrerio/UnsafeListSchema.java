/*
 * Reads and writes ProtoList fields directly at a memory offset through UnsafeUtil, and merges the
 * list in a source object into the list in a target object.
 */
package com.solrerio;

public final class UnsafeListSchema extends MemoryAccessor {
    public UnsafeListSchema() {
        super(null);
    }

    public static <E> ProtoList<E> getListAt(Object obj, long j) {
        return (ProtoList) UnsafeUtil.getObject(obj, j);
    }

    public UnsafeListSchema(EmptyHolder7 emptyHolder7) {
        this();
    }

    @Override // com.solrerio.MemoryAccessor
    public final void clearField(Object obj, long j) {
        // Freezes the list stored at the offset rather than emptying it.
        getListAt(obj, j).makeImmutable();
    }

    @Override // com.solrerio.MemoryAccessor
    public final <E> void putField(Object obj, Object obj2, long j) {
        ProtoList protoList;
        // If both lists are non-empty, the source elements are appended to the target. An
        // unmodifiable target is first copied with capacity size + size2, so sizes 2 and 3 give
        // one list of 5. If only the target has elements, it is kept. Otherwise the target is
        // given the source list reference itself, which both objects then share.
        ProtoList<E> listAt = getListAt(obj, j);
        ProtoList<E> listAt2 = getListAt(obj2, j);
        int size = listAt.size();
        int size2 = listAt2.size();
        if (size > 0 && size2 > 0) {
            if (!listAt.isModifiable()) {
                listAt = listAt.mutableCopyWithCapacity(size2 + size);
            }
            listAt.addAll(listAt2);
            protoList = listAt;
        } else if (size > 0) {
            protoList = listAt;
        } else {
            protoList = listAt2;
        }
        UnsafeUtil.putObject(obj, j, protoList);
    }
}
