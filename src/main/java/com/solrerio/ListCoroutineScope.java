/*
 * Holds a list head for a coroutine state whose isActive returns false for every instance. With
 * coroutine debugging enabled, toString prints the list labelled "New"; otherwise it falls back to
 * Object.toString.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ListCoroutineScope implements ActiveStatus {
    public final ListHead list;

    public ListCoroutineScope(ListHead listHead) {
        Intrinsics.checkParameterIsNotNull(listHead, "list");
        this.list = listHead;
    }

    @Override
    public ListHead getList() {
        return this.list;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String toString() {
        if (CoroutineDebug.isDebugEnabled()) {
            return getList().formatList("New");
        }
        return super.toString();
    }
}
