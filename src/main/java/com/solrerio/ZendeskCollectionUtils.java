package com.solrerio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers of the help desk client: copyOf() hands out a copy of a list (empty for
 * null), isNotEmpty() tells whether a collection holds anything.
 */
public final class ZendeskCollectionUtils {
    private ZendeskCollectionUtils() {
    }

    public static <T> List<T> copyOf(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
