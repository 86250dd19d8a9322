package com.solrerio;

import com.google.common.base.Predicate;

/**
 * The predicate FluentIterable.filter takes: Guava's Predicate.
 */
public interface FilterPredicate<T> extends Predicate<T> {
}
