/*
 * A coroutine context element that also carries a value of type S, which can be read and written
 * against a given context. ElementDefaults holds static helpers that forward minusKey, fold, get
 * and plus to Kotlin's CoroutineContext.Element default implementations, so Java implementations
 * can delegate to them.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineElement<S> extends CoroutineContext.Element {
    S getValue(CoroutineContext coroutineContext);

    void setValue(CoroutineContext coroutineContext, S s);

    public static final class ElementDefaults {
        public static <S> CoroutineContext minusKey(CoroutineElement<S> coroutineElement, CoroutineContext.Key<?> key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            // Under Kotlin's default rule, a key equal to this element's key yields
            // EmptyCoroutineContext; any other key returns this element unchanged.
            return CoroutineContext.Element.DefaultImpls.minusKey(coroutineElement, key);
        }

        public static <S, R> R fold(CoroutineElement<S> coroutineElement, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            Intrinsics.checkParameterIsNotNull(operation, "operation");
            // A single element is folded by applying operation once, to initial and this element.
            return CoroutineContext.Element.DefaultImpls.fold(coroutineElement, initial, operation);
        }

        public static <S, E extends CoroutineContext.Element> E get(CoroutineElement<S> coroutineElement, CoroutineContext.Key<E> key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            // Returns this element cast to E when the key matches its own key, otherwise null.
            return CoroutineContext.Element.DefaultImpls.get(coroutineElement, key);
        }

        public static <S> CoroutineContext plus(CoroutineElement<S> coroutineElement, CoroutineContext coroutineContext) {
            Intrinsics.checkParameterIsNotNull(coroutineContext, "context");
            // Merges this element with the given context; an entry with the same key is replaced
            // by the one from the added context.
            return CoroutineContext.Element.DefaultImpls.plus(coroutineElement, coroutineContext);
        }
    }
}
