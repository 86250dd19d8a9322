/*
 * Interface whose implementers must compare themselves against other instances of this same type.
 */
package com.solrerio;

public interface PrioritizedComparable extends Comparable<PrioritizedComparable> {
}
