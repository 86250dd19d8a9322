package com.solrerio;

import java.util.List;

/**
 *  A static utility class for lists.
 */
public final class ListUtils {

    /**
     * Returns the index of the specified element in the list, appending the element first
     * if the list does not contain it.
     *
     * @param e  an element to search for.
     * @param l  a list of elements.
     * @return the index of the element in the list, or -1 if the element is null.
     */
    public static <T> int indexOfOrAppend(T e, List<T> l) {
        // Null is never added, and the list stays unchanged.
        if (e == null) {
            return -1;
        }
        // Matches by equals, so an equal element never gets a duplicate.
        int index = l.indexOf(e);
        if (index >= 0) {
            return index;
        }
        l.add(e);
        // For example, a list of size 3 without e gets e appended, and 3 is returned.
        return l.size() - 1;
    }
}
