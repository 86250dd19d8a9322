/*
 * Immutable arithmetic progression of long values that runs from first toward last in steps of
 * step. The constructor checks the step and computes last as the final value actually reached.
 * iterator then walks from first to last by step.
 */
package com.solrerio;

import kotlin.collections.LongIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.LongProgressionIterator;

public class LongProgression implements java.lang.Iterable<java.lang.Long>, kotlin.jvm.internal.markers.KMappedMarker {

    // companion object initialisation
    static {
        new LongProgression.Companion(null);
    }

    public final long getFirst() {
        return first;
    }

    public final long getLast() {
        return last;
    }

    @Override
    public LongIterator iterator() {
        return new LongProgressionIterator(first, last, step);
    }

    public LongProgression(long start, long endInclusive, long step) {
        if (step != 0) {
            if (step != Long.MIN_VALUE) {
                first = start;
                // last is the final reachable element, not endInclusive. Start 1, end 10, step 4
                // gives 1, 5, 9, so last is 9; start 10, end 1, step -3 gives 10, 7, 4, 1, so last
                // is 1.
                last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
                this.step = step;
                return;
            }
            throw new java.lang.IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        throw new java.lang.IllegalArgumentException("Step must be non-zero.");
    }

    public final long first;

    public final long last;

    public final long step;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
