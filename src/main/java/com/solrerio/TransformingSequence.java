/*
 * Lazy mapping Sequence that computes nothing until it is iterated. Each iterator pulls one
 * element from the source and applies the transformer to it on every next call.
 */
package com.solrerio;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> function1) {
        // Each null argument is rejected at construction with an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(sequence, "sequence");
        Intrinsics.checkParameterIsNotNull(function1, "transformer");
        // The casts drop the wildcard bounds so the fields can be read with plain T and R.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) function1;
    }

    /**
     * Static accessor that the inner iterator uses to reach the source sequence.
     */
    public static final Sequence getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    /**
     * Static accessor that the inner iterator uses to reach the transformer.
     */
    public static final Function1 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator<R> iterator() {
        // Applies the transformer lazily to each element of the source sequence.
        final class TransformingIterator implements Iterator<R>, ReadOnlyMarker {
            public final Iterator<T> iterator;

            public TransformingIterator() {
                // Every call to iterator() opens a fresh source iterator, so iterating again works
                // only if the source sequence allows it.
                iterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs once per next call and the result is not stored, so
                // iterating twice transforms each element twice.
                return (R) TransformingSequence.getTransformer(TransformingSequence.this).invoke(iterator.next());
            }

            @Override
            public void remove() {
                // Always throws, because the sequence is read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
