package com.solrerio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers of the help desk client: a() hands out a copy of a list (empty for null),
 * b() tells whether a collection holds anything.
 */
public final class mh4 {
    private mh4() {
    }

    public static <T> List<T> a(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
