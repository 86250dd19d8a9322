/*
 * Helpers for checking whether a collection is already ordered by a given comparator.
 * getComparatorOrNatural maps a null sorted-set comparator to natural ordering. hasEqualComparator
 * relies on this, so a naturally ordered set matches Ordering.natural().
 */
package com.solrerio;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

/** Comparator helper methods. */
public final class SortedSetComparators {
  /**
   * Returns the given sorted set's comparator, or Ordering.natural() if it's null.
   */
  public static <E> Comparator<? super E> getComparatorOrNatural(SortedSet<E> sortedSet) {
    Comparator<? super E> comparator = sortedSet.comparator();
    if (comparator == null) {
      comparator = (Comparator<? super E>) Ordering.natural();
    }
    return comparator;
  }

  public static boolean hasEqualComparator(Comparator<?> comparator, Iterable<?> elements) {
    Preconditions.checkNotNull(comparator);
    Preconditions.checkNotNull(elements);
    Comparator<?> comparator2;
    if (elements instanceof SortedSet) {
      comparator2 = getComparatorOrNatural((SortedSet<?>) elements);
    } else if (elements instanceof SortedIterable<?>) {
      comparator2 = ((SortedIterable<?>) elements).comparator();
    } else {
      // Any other iterable has no known order, so it never counts as matching.
      return false;
    }
    // Matching uses the comparator's equals, so distinct but equivalent comparator instances may
    // not match.
    return comparator.equals(comparator2);
  }
}
