/*
 * Single-method predicate that tells whether an int value is accepted.
 */
package com.solrerio;

public interface IndexChecker {

  boolean accepts(int value);
}
